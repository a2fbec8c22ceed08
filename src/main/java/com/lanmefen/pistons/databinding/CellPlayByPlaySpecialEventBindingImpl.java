/*
 * Keeps the message view in step with the bound SpecialEvent through a dirty-flag bitmask. setItem
 * and invalidateAll set bits and call requestRebind, and executeBindings then clears the mask and
 * writes the item's message into the view. Bit 0x1 marks a changed item and bit 0x2 a full
 * refresh; if either bit within 0x3 is set, the item is read again. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CellPlayByPlaySpecialEventBindingImpl extends CellPlayByPlaySpecialEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellPlayByPlaySpecialEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a two-slot array: slot 0 holds the root
        // ConstraintLayout and slot 1 the message view. Both lookup tables are null, so no
        // included layouts or id lookups apply.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellPlayByPlaySpecialEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that were used to locate these views are cleared. setRootTag then records this
        // binding on root, so the library can find it again from that view.
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass runs even if setItem is never called and
        // shows a null message.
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
        // Only variable id 3 is handled, the same id that setItem reports through
        // notifyPropertyChanged. A value of another type throws ClassCastException at the cast,
        // and any other id changes nothing and returns false.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.sealed.CellPlayByPlayData.SpecialEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellPlayByPlayData.SpecialEvent Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll; for example, flags of 0x2 become
            // 0x3.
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
            // The flags are copied and zeroed under the lock, so a setItem that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellPlayByPlayData.SpecialEvent item = mItem;
        java.lang.String itemMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemMessage null, and that null is still passed to the
                // adapter below.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
