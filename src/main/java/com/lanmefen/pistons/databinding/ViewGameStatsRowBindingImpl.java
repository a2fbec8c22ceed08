/*
 * Applies a GameTeamStat to a statistics row: the home and visitor values as text, and the stat
 * name through a string resource id. setItem, which setVariable also calls, stores the item, marks
 * flag 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings takes and clears
 * the flags under the lock, and if either bit is set, reads the three values and passes them to
 * the text adapters. Six slots are mapped: the root at 0, the three text views at 1 to 3 by tag,
 * and the two guidelines at 4 and 5 by id.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class ViewGameStatsRowBindingImpl extends ViewGameStatsRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewGameStatsRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, three tagged text views and two guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewGameStatsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the plain tags that located the three text views and the root during mapping.
        this.homeStatValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statName.setTag(null);
        this.visitorStatValue.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes all three views even before an item is set.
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
        // 3 is the id of the "item" variable
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.nba.team_stats.GameTeamStat) variable);
        }
        else {
            // Any other id is left to the caller, which the false return signals.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.nba.team_stats.GameTeamStat Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the item property, id 3, before queuing the rebind.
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
        // Copying and clearing the flags in one synchronized block means a setItem during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps all three values from the same item, even if setItem runs
        // in the meantime.
        com.lanmefen.pistons.models.nba.team_stats.GameTeamStat mItem = this.mItem;
        java.lang.String itemVisitorStatValue = null;
        java.lang.String itemHomeStatValue = null;
        int itemStatNameRes = 0;

        // Either the item bit 0x1 or the invalidate bit 0x2 triggers the update; for example, the
        // dirty value 0x2 after construction gives 0x2 & 0x3 = 0x2, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, both texts stay null and the resource id stays 0, and these
                // values are still passed to the adapters below.
                if (mItem != null) {
                    // read item.visitorStatValue
                    itemVisitorStatValue = mItem.getVisitorStatValue();
                    // read item.homeStatValue
                    itemHomeStatValue = mItem.getHomeStatValue();
                    // read item.statNameRes
                    itemStatNameRes = mItem.getStatNameRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeStatValue, itemHomeStatValue);
            com.lanmefen.pistons.utils.binding_adapters.TextViewBindingAdapters.loadTextFromResource(this.statName, itemStatNameRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorStatValue, itemVisitorStatValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
