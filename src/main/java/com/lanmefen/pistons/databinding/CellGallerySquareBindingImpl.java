/*
 * Binds a PhotoModel to the gallery square cell by loading its thumbnail URL into the image view.
 * Setters only record work as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and calls the image adapter if the item bit or
 * the refresh bit was set. The constructor maps two tagged views, clears their tags and marks
 * everything dirty, so the first pass shows the current item.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellGallerySquareBindingImpl extends CellGallerySquareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellGallerySquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellGallerySquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit, and plain assignment also drops the all-ones start
                // value.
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
        // Only variable id 3 is accepted; other ids return false without touching the item.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.media.PhotoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanmefen.pistons.models.media.PhotoModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and OR keeps a pending refresh bit in place.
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
            // Reading and zeroing in one locked block means a setItem that races with this call
            // either lands in this pass or leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.media.PhotoModel Item = mItem;
        java.lang.String itemThumbnailUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.thumbnailUrl
                    itemThumbnailUrl = Item.getThumbnailUrl();
                }
        }
        // A null item leaves the URL null, and the adapter is still called with that null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadImageFromUrl(this.image, itemThumbnailUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
