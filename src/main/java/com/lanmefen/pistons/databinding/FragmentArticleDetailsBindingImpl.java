/*
 * Binds one MediaModel to the article header. mapBindings fills nine slots: slots 1 to 3 hold the
 * image, title and date, which expressions update, and slots 4 to 8 hold the id-mapped views.
 * setItem stores the model, sets dirty bit 0x1 and asks for a rebind. executeBindings then reads
 * the title, image URL and formatted date-author and passes them to the text and image binding
 * adapters. Bit 0x2 is the full-rebind bit that invalidateAll sets.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

/**
 * Binds the MediaModel "item" to the header image, title and date. The web view, the scroll view
 * and the two buttons are found by id; the fragment loads the story text into the web view itself.
 */
public class FragmentArticleDetailsBindingImpl extends FragmentArticleDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4 to 8. Slots 1 to 3 hold views that expressions bind; mapBindings
        // finds them by their layout tags, so they have no entry here.
        sViewsWithIds.put(R.id.scroll_layout, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.share_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentArticleDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, three expression-bound views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, not index order. For example,
        // the back button is slot 7 but is the first argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.lanmefen.pistons.widgets.TypeFaceWebview) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the mapping tags on the expression-bound views and the root.
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit. executeBindings tests the mask 0x3L, so either this
                // bit or the item bit refreshes all three views.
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
        // 3 is the id that setItem also passes to notifyPropertyChanged. Any other id leaves
        // variableSet false, so the caller learns the variable was not taken.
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
            // Bit 0x1 tells the next executeBindings to read the item again;
            // notifyPropertyChanged(3) then tells this binding's listeners that the item changed.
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
        // The flags are copied and cleared under the lock. A setItem that arrives during the rest
        // of this method sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemFormattedDateAuthor = null;
        // The item is read into a local once, so every getter below reads from the same model.
        com.lanmefen.pistons.models.media.MediaModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three values stay null and are still handed to the setters
                // below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.formattedDateAuthor
                    itemFormattedDateAuthor = item.getFormattedDateAuthor();
                }
        }
        // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the date,
        // image and title all update together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemFormattedDateAuthor);
            // The image goes through the app's own binding adapter, which receives the image view
            // and the URL.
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
