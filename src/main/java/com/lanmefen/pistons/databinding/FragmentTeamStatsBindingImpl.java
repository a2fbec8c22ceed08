/*
 * Concrete binding for the team stats layout. It maps the inflated tree into sixteen slots and
 * fills the superclass fields from them. It then acts as a parent that forwards lifecycle,
 * invalidation and binding passes to eight contained stat row bindings. A long bitmask records
 * pending work: bits 0 to 7 each mark a change reported by one child, and bit 8 marks a full
 * invalidation. Change callbacks set bits, hasPendingBindings reads them and executeBindings
 * clears them; every access to the mask takes the lock on this object.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentTeamStatsBindingImpl extends FragmentTeamStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the stats content container, holds eight includes of the stat row layout, stored
        // in slots 3 to 10 in layout order; 16 is the total slot count, also passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
                new String[] {"view_team_stat", "view_team_stat", "view_team_stat", "view_team_stat", "view_team_stat", "view_team_stat", "view_team_stat", "view_team_stat"},
                new int[] {3, 4, 5, 6, 7, 8, 9, 10},
                new int[] {com.lanmefen.pistons.R.layout.view_team_stat,
                    com.lanmefen.pistons.R.layout.view_team_stat,
                    com.lanmefen.pistons.R.layout.view_team_stat,
                    com.lanmefen.pistons.R.layout.view_team_stat,
                    com.lanmefen.pistons.R.layout.view_team_stat,
                    com.lanmefen.pistons.R.layout.view_team_stat,
                    com.lanmefen.pistons.R.layout.view_team_stat,
                    com.lanmefen.pistons.R.layout.view_team_stat});
        // Views located by id rather than through an include; each id maps to the slot its view
        // lands in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanmefen.pistons.R.id.progress_view, 2);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.sponsor_image, 11);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.scroll, 12);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.topBackground, 13);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.league_rankings, 14);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.stats_table, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work from the start; the
     * constructor's invalidateAll then narrows the mask to bit 8.
     */
    private long mDirtyFlags = -1L;

    public FragmentTeamStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once, filling a 16-element array from the include and id
        // tables; the private constructor then reads views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTeamStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observed fields, one per stat row, matching cases 0 to 7 in
        // onFieldChange. Slots map as 3 points, 4 assists, 5 rebounds, 6 blocks, 7 steals, 8 field
        // goals, 9 free throws and 10 three pointers.
        super(bindingComponent, root, 8
            , (com.lanmefen.pistons.databinding.ViewTeamStatBinding) bindings[4]
            , (com.lanmefen.pistons.databinding.ViewTeamStatBinding) bindings[6]
            , (com.lanmefen.pistons.databinding.ViewTeamStatBinding) bindings[8]
            , (com.lanmefen.pistons.databinding.ViewTeamStatBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.lanmefen.pistons.databinding.ViewTeamStatBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (com.lanmefen.pistons.databinding.ViewTeamStatBinding) bindings[5]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lanmefen.pistons.widgets.TeamStatsTable) bindings[15]
            , (com.lanmefen.pistons.databinding.ViewTeamStatBinding) bindings[7]
            , (com.lanmefen.pistons.databinding.ViewTeamStatBinding) bindings[10]
            , (android.view.View) bindings[13]
            );
        // All eight children are registered before invalidateAll at the end of the constructor,
        // which calls into each of them.
        setContainedBinding(this.assistStat);
        setContainedBinding(this.blocksStat);
        setContainedBinding(this.fieldGoalStat);
        setContainedBinding(this.freeThrowStat);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        setContainedBinding(this.pointsStat);
        setContainedBinding(this.reboundsStat);
        this.statsContent.setTag(null);
        setContainedBinding(this.stealsStat);
        setContainedBinding(this.threePointStat);
        // Stores this binding on the root view, which lets the bind factory find the existing
        // binding for that view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 8 alone stands for a full refresh and drops any
                // single child bits, since all eight children are invalidated just below.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated outside the lock on this object; requestRebind then
        // schedules this binding's own pass.
        pointsStat.invalidateAll();
        assistStat.invalidateAll();
        reboundsStat.invalidateAll();
        blocksStat.invalidateAll();
        stealsStat.invalidateAll();
        fieldGoalStat.invalidateAll();
        freeThrowStat.invalidateAll();
        threePointStat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the binding's own mask first, then each child in turn. The first child with
            // pending work answers true; for example, a pending steals row returns before the
            // field goal, free throw and three point rows are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pointsStat.hasPendingBindings()) {
            return true;
        }
        if (assistStat.hasPendingBindings()) {
            return true;
        }
        if (reboundsStat.hasPendingBindings()) {
            return true;
        }
        if (blocksStat.hasPendingBindings()) {
            return true;
        }
        if (stealsStat.hasPendingBindings()) {
            return true;
        }
        if (fieldGoalStat.hasPendingBindings()) {
            return true;
        }
        if (freeThrowStat.hasPendingBindings()) {
            return true;
        }
        if (threePointStat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same lifecycle owner as this binding.
        pointsStat.setLifecycleOwner(lifecycleOwner);
        assistStat.setLifecycleOwner(lifecycleOwner);
        reboundsStat.setLifecycleOwner(lifecycleOwner);
        blocksStat.setLifecycleOwner(lifecycleOwner);
        stealsStat.setLifecycleOwner(lifecycleOwner);
        fieldGoalStat.setLifecycleOwner(lifecycleOwner);
        freeThrowStat.setLifecycleOwner(lifecycleOwner);
        threePointStat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the flag table at the end of the class, not field order; for example,
        // id 3 is the steals row and sets bit 0x8. Unknown ids return false and leave the mask
        // alone.
        switch (localFieldId) {
            case 0 :
                return onChangeReboundsStat((com.lanmefen.pistons.databinding.ViewTeamStatBinding) object, fieldId);
            case 1 :
                return onChangeFieldGoalStat((com.lanmefen.pistons.databinding.ViewTeamStatBinding) object, fieldId);
            case 2 :
                return onChangeAssistStat((com.lanmefen.pistons.databinding.ViewTeamStatBinding) object, fieldId);
            case 3 :
                return onChangeStealsStat((com.lanmefen.pistons.databinding.ViewTeamStatBinding) object, fieldId);
            case 4 :
                return onChangeFreeThrowStat((com.lanmefen.pistons.databinding.ViewTeamStatBinding) object, fieldId);
            case 5 :
                return onChangeThreePointStat((com.lanmefen.pistons.databinding.ViewTeamStatBinding) object, fieldId);
            case 6 :
                return onChangePointsStat((com.lanmefen.pistons.databinding.ViewTeamStatBinding) object, fieldId);
            case 7 :
                return onChangeBlocksStat((com.lanmefen.pistons.databinding.ViewTeamStatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReboundsStat(com.lanmefen.pistons.databinding.ViewTeamStatBinding ReboundsStat, int fieldId) {
        // Only field id 0 sets the rebounds bit 0x1 and returns true; any other id leaves the mask
        // unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldGoalStat(com.lanmefen.pistons.databinding.ViewTeamStatBinding FieldGoalStat, int fieldId) {
        // Same rule for the field goal row, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssistStat(com.lanmefen.pistons.databinding.ViewTeamStatBinding AssistStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStealsStat(com.lanmefen.pistons.databinding.ViewTeamStatBinding StealsStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFreeThrowStat(com.lanmefen.pistons.databinding.ViewTeamStatBinding FreeThrowStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThreePointStat(com.lanmefen.pistons.databinding.ViewTeamStatBinding ThreePointStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePointsStat(com.lanmefen.pistons.databinding.ViewTeamStatBinding PointsStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlocksStat(com.lanmefen.pistons.databinding.ViewTeamStatBinding BlocksStat, int fieldId) {
        // Same rule for the blocks row, using bit 0x80, the highest per-child bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, including bit 8, before any child runs; no bit is tested here, so
            // each pass runs all eight children in the same order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pointsStat);
        executeBindingsOn(assistStat);
        executeBindingsOn(reboundsStat);
        executeBindingsOn(blocksStat);
        executeBindingsOn(stealsStat);
        executeBindingsOn(fieldGoalStat);
        executeBindingsOn(freeThrowStat);
        executeBindingsOn(threePointStat);
    }
    /* flag mapping
        flag 0 (0x1L): reboundsStat
        flag 1 (0x2L): fieldGoalStat
        flag 2 (0x4L): assistStat
        flag 3 (0x8L): stealsStat
        flag 4 (0x10L): freeThrowStat
        flag 5 (0x20L): threePointStat
        flag 6 (0x40L): pointsStat
        flag 7 (0x80L): blocksStat
        flag 8 (0x100L): null
    flag mapping end*/
}
