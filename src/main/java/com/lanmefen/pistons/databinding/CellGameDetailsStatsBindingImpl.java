/*
 * Binds a TeamStats item to the statistics cell and keeps its nine included stat-row bindings in
 * step. One long, mDirtyFlags, holds eleven bits: 0x1 through 0x100 record a change in a stat row,
 * 0x200 the item and 0x400 a full refresh. Setters and row callbacks only set bits and request a
 * rebind. executeBindings takes and clears the bits, writes the three text views when the item bit
 * or the refresh bit is set, then runs each row's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach all nine rows as well as this binding.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellGameDetailsStatsBindingImpl extends CellGameDetailsStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all. The nine view_game_stats_row includes sit inside the root in slot
        // 0 and take slots 4 to 12, so stat1 is slot 4 and stat9 is slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"view_game_stats_row", "view_game_stats_row", "view_game_stats_row", "view_game_stats_row", "view_game_stats_row", "view_game_stats_row", "view_game_stats_row", "view_game_stats_row", "view_game_stats_row"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.view_game_stats_row, R.layout.view_game_stats_row, R.layout.view_game_stats_row, R.layout.view_game_stats_row, R.layout.view_game_stats_row, R.layout.view_game_stats_row, R.layout.view_game_stats_row, R.layout.view_game_stats_row, R.layout.view_game_stats_row});
        // The three guidelines are found by view id rather than by tag and placed in slots 13 to
        // 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 13);
        sViewsWithIds.put(R.id.guideline_right, 14);
        sViewsWithIds.put(R.id.guideline_bottom, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellGameDetailsStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // After mapping, slot 0 is the root, 1 is statsTypeName, 2 is visitorName, 3 is homeName,
        // 4 to 12 are stat1 to stat9, and 13, 14 and 15 are the left, right and bottom guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CellGameDetailsStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, one per stat row, and their ids 0 to 8 are the
        // cases in onFieldChange.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[4]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[5]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[6]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[7]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[8]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[9]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[10]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[11]
            , (com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared only on the tagged views, and the guidelines, found by id, are left as
        // they are.
        this.homeName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each row as a contained binding lets its changes reach onFieldChange, which
        // marks this binding dirty.
        setContainedBinding(this.stat1);
        setContainedBinding(this.stat2);
        setContainedBinding(this.stat3);
        setContainedBinding(this.stat4);
        setContainedBinding(this.stat5);
        setContainedBinding(this.stat6);
        setContainedBinding(this.stat7);
        setContainedBinding(this.stat8);
        setContainedBinding(this.stat9);
        this.statsTypeName.setTag(null);
        this.visitorName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x400, replacing the all-ones start value, then passes
                // the same invalidation to every row so each one redraws fully too.
                mDirtyFlags = 0x400L;
        }
        stat1.invalidateAll();
        stat2.invalidateAll();
        stat3.invalidateAll();
        stat4.invalidateAll();
        stat5.invalidateAll();
        stat6.invalidateAll();
        stat7.invalidateAll();
        stat8.invalidateAll();
        stat9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; the rows are then asked in order, stat1 to
        // stat9, and the first row with pending work ends the scan.
        if (stat1.hasPendingBindings()) {
            return true;
        }
        if (stat2.hasPendingBindings()) {
            return true;
        }
        if (stat3.hasPendingBindings()) {
            return true;
        }
        if (stat4.hasPendingBindings()) {
            return true;
        }
        if (stat5.hasPendingBindings()) {
            return true;
        }
        if (stat6.hasPendingBindings()) {
            return true;
        }
        if (stat7.hasPendingBindings()) {
            return true;
        }
        if (stat8.hasPendingBindings()) {
            return true;
        }
        if (stat9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false without touching the item.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.sealed.CellGameDetails.TeamStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellGameDetails.TeamStats Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x200 is the item bit, and OR keeps any row bits or refresh bit already pending.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps all nine rows observing under the same lifecycle as this
        // cell.
        super.setLifecycleOwner(lifecycleOwner);
        stat1.setLifecycleOwner(lifecycleOwner);
        stat2.setLifecycleOwner(lifecycleOwner);
        stat3.setLifecycleOwner(lifecycleOwner);
        stat4.setLifecycleOwner(lifecycleOwner);
        stat5.setLifecycleOwner(lifecycleOwner);
        stat6.setLifecycleOwner(lifecycleOwner);
        stat7.setLifecycleOwner(lifecycleOwner);
        stat8.setLifecycleOwner(lifecycleOwner);
        stat9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow row numbers: 0 is stat9, 1 stat8, 2 stat3, 3 stat2, 4
        // stat1, 5 stat7, 6 stat6, 7 stat5 and 8 stat4, which matches the dirty-bit table at the
        // end.
        switch (localFieldId) {
            case 0 :
                return onChangeStat9((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
            case 1 :
                return onChangeStat8((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
            case 2 :
                return onChangeStat3((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
            case 3 :
                return onChangeStat2((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
            case 4 :
                return onChangeStat1((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
            case 5 :
                return onChangeStat7((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
            case 6 :
                return onChangeStat6((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
            case 7 :
                return onChangeStat5((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
            case 8 :
                return onChangeStat4((com.lanmefen.pistons.databinding.ViewGameStatsRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStat9(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat9, int fieldId) {
        // fieldId 0 means the whole row changed, and only then is bit 0x1 set and true returned so
        // that a rebind follows; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat8(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat8, int fieldId) {
        // Same rule as stat9, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat3(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat2(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat1(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat7(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat6(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat5(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat4(com.lanmefen.pistons.databinding.ViewGameStatsRowBinding Stat4, int fieldId) {
        // stat4 gets the highest row bit, 0x100, just below the item bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock means bits set during this pass
            // wait for the next one instead of being lost.
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellGameDetails.TeamStats Item = mItem;
        java.lang.String itemVisitorTeamName = null;
        // These are the values bound when the item is null: both names null and resource id 0.
        int itemStatsNameRes = 0;
        java.lang.String itemHomeTeamName = null;

        // 0x600 is the item bit plus the refresh bit. Row bits alone skip the text views: flags of
        // 0x10 from stat1 give 0x10 & 0x600 = 0, so only the row bindings below run.
        if ((dirtyFlags & 0x600L) != 0) {



                // A null item keeps the defaults, so both names are bound as null and 0 reaches
                // the resource adapter.
                if (Item != null) {
                    // read item.visitorTeamName
                    itemVisitorTeamName = Item.getVisitorTeamName();
                    // read item.statsNameRes
                    itemStatsNameRes = Item.getStatsNameRes();
                    // read item.homeTeamName
                    itemHomeTeamName = Item.getHomeTeamName();
                }
        }
        if ((dirtyFlags & 0x600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, itemHomeTeamName);
            com.lanmefen.pistons.utils.binding_adapters.TextViewBindingAdapters.loadTextFromResource(this.statsTypeName, itemStatsNameRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorName, itemVisitorTeamName);
        }
        // The rows run after this binding's own views, whatever the flags were, and each call runs
        // that row's pending bindings.
        executeBindingsOn(stat1);
        executeBindingsOn(stat2);
        executeBindingsOn(stat3);
        executeBindingsOn(stat4);
        executeBindingsOn(stat5);
        executeBindingsOn(stat6);
        executeBindingsOn(stat7);
        executeBindingsOn(stat8);
        executeBindingsOn(stat9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stat9
        flag 1 (0x2L): stat8
        flag 2 (0x4L): stat3
        flag 3 (0x8L): stat2
        flag 4 (0x10L): stat1
        flag 5 (0x20L): stat7
        flag 6 (0x40L): stat6
        flag 7 (0x80L): stat5
        flag 8 (0x100L): stat4
        flag 9 (0x200L): item
        flag 10 (0x400L): null
    flag mapping end*/
}
