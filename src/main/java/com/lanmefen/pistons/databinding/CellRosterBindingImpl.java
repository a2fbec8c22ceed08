/*
 * Connects a roster cell layout to a Player. The views found in the inflated layout are handed to
 * the CellRosterBinding base, and setItem stores the player and marks it dirty. executeBindings
 * later copies the player's number, profile name and formatted position into the text views and
 * loads the player image. Dirty bit 0 is set by setItem and bit 1 by invalidateAll; a pass runs
 * when either is set and clears both under the object's lock. A null player leaves every text null
 * and passes null to the image loader.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellRosterBindingImpl extends CellRosterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the bottom_line id to slot 5 so mapBindings can place that view, which has no bound
        // expression, in the six-slot array (indices 0 to 5).
        sViewsWithIds.put(R.id.bottom_line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellRosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its child views into a six-element array, then hands that array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellRosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the layout: 5 is bottom_line, 1 the image view, and 2, 4 and 3 the
        // three text views, in the order the CellRosterBinding constructor takes them.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags on the bound views are reset to null once mapping is done; bottom_line, which only
        // has an id, keeps its tag.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.number.setTag(null);
        this.position.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending item bit is dropped. A full rebind still
                // happens because the 0x3 mask in executeBindings matches bit 1 on its own.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled. Any other id returns false and changes nothing, and a
        // value that is not a Player fails the cast.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.player.Player) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.lanmefen.pistons.models.player.Player Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Flags are copied and cleared together under the lock, so a setItem that arrives
            // while the views are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.player.Player mItem = this.mItem;
        java.lang.String playerNumber = null;
        java.lang.String playerName = null;
        java.lang.String position = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they
        // are 0x2, and 0x2 & 0x3 = 2; both pass this test.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mItem != null) {
                    // read Item.playerNumber
                    playerNumber = mItem.getPlayerNumber();
                    // read Item.profileName
                    playerName = mItem.getProfileName();
                    // read Item.formattedPlayerPosition
                    position = mItem.getFormattedPlayerPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image loader gets the whole player, not a URL, and receives null when no player
            // is set.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadPlayerImage(this.image, mItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, playerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, playerNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
