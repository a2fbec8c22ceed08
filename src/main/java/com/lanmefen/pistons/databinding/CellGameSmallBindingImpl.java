/*
 * Concrete binding that turns a Game item into a team logo: on each binding pass it reads the
 * item's opponent abbreviation and passes it to ImageViewBindingAdapters.loadTeamLogo. setItem
 * sets bit 0 of mDirtyFlags and invalidateAll sets bit 1, and each requests a rebind.
 * executeBindings then takes and clears the flags under the lock and reloads the logo when either
 * bit is set. The label is exposed as a field, but no expression writes to it.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellGameSmallBindingImpl extends CellGameSmallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label has an id but no expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.label, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellGameSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root, 1 is the tagged logo and 2 is the label found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellGameSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The tag that mapBindings used to find the logo is cleared once the view is mapped.
        this.logo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation; the 0x3 mask in executeBindings treats it like
                // a new item.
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
        // 3 is the id of the item variable; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.games.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.games.Game Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No child objects are observed (0 local fields), so nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.games.Game item = mItem;
        java.lang.String itemOpponentAbbr = null;

        // 0x3 covers the item bit 0x1 and the invalidation bit 0x2; a rebind with neither bit set
        // leaves the logo alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the abbreviation null, and that null is passed on to
                // loadTeamLogo.
                if (item != null) {
                    // read item.opponentAbbr
                    itemOpponentAbbr = item.getOpponentAbbr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Logo loading is left to the shared adapter, which receives only the image view and
            // the opponent abbreviation.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.logo, itemOpponentAbbr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
