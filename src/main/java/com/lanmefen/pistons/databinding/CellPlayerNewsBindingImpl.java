/*
 * Fills the news cell from a MediaModel. setItem records the item and a dirty bit, requestRebind
 * schedules executeBindings, and that pass reads the title, image URL and formatted date-author
 * once and writes them to the title, image and date views. Bit 0x1 means the item changed and bit
 * 0x2 means invalidateAll asked for a full refresh; either bit triggers the same reads and writes.
 * The share button is mapped, but nothing here writes to it.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellPlayerNewsBindingImpl extends CellPlayerNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The share button is found by its view id and stored in slot 4 of the bindings array,
        // beside the views in slots 0 to 3.
        sViewsWithIds.put(R.id.share_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellPlayerNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root ConstraintLayout, 1 the image, 2 the date, 3 the
        // title and 4 the share button. The casts in the private constructor rely on these
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellPlayerNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags of the root, date, image and title views are reset to null; the share button,
        // found by id, is not touched here.
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // With flags at 0x2, the first pass writes null text and a null URL to the three views
        // even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this binding handles; any other id leaves the state untouched
        // and returns false.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.media.MediaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.media.MediaModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any other pending bit. After the constructor the mask is 0x2, so a
            // first setItem makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed under the lock, so a later setItem schedules a new
            // pass with its own bits.
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.media.MediaModel item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemFormattedDateAuthor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three getters read the single local item, so the views never mix fields from
                // two different items.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.formattedDateAuthor
                    itemFormattedDateAuthor = item.getFormattedDateAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemFormattedDateAuthor);
            // The URL is null when no item is bound, and loadImageFromUrl receives it as it is.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadImageFromUrl(this.image, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
