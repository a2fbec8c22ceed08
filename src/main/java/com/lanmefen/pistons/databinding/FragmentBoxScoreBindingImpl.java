/*
 * Implements the box score page, which owns four child bindings inflated from included layouts
 * inside the LinearLayout at slot 1. It forwards invalidation, pending checks, the lifecycle owner
 * and execution to each child. Each child is also watched as a local field, so a change in one
 * child sets that child's own dirty bit, from 0x1 to 0x8. Bit 0x10 marks a full rebind.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class FragmentBoxScoreBindingImpl extends FragmentBoxScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the scroll view root, the LinearLayout at slot 1 and the included layouts at
        // slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes belong to the view at slot 1, and the three arrays line up by position. For
        // example, position 0 puts cell_box_score_team in slot 2, and position 3 puts
        // cell_box_score_stats in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"cell_box_score_team", "cell_box_score_stats", "cell_box_score_team", "cell_box_score_stats"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.cell_box_score_team, R.layout.cell_box_score_stats, R.layout.cell_box_score_team, R.layout.cell_box_score_stats});
        // Every bound view comes from an include, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBoxScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBoxScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the watched-field count. The views are passed as home team, home stats, visitor
        // team, visitor stats, from slots 4, 5, 2 and 3: the visitor pair sits in slots 2 and 3
        // and the home pair in slots 4 and 5.
        super(bindingComponent, root, 4
            , (com.lanmefen.pistons.databinding.CellBoxScoreTeamBinding) bindings[4]
            , (com.lanmefen.pistons.databinding.CellBoxScoreStatsBinding) bindings[5]
            , (com.lanmefen.pistons.databinding.CellBoxScoreTeamBinding) bindings[2]
            , (com.lanmefen.pistons.databinding.CellBoxScoreStatsBinding) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each child with this binding, so a child's rebind requests go through this
        // binding's pass.
        setContainedBinding(this.visitorNameLogo);
        setContainedBinding(this.visitorStats);
        setContainedBinding(this.homeNameLogo);
        setContainedBinding(this.homeStats);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set. The children are invalidated directly below rather than
                // through their bits.
                mDirtyFlags = 0x10L;
        }
        visitorNameLogo.invalidateAll();
        visitorStats.invalidateAll();
        homeNameLogo.invalidateAll();
        homeStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the whole page pending, even when this binding's own
        // flags are zero.
        if (visitorNameLogo.hasPendingBindings()) {
            return true;
        }
        if (visitorStats.hasPendingBindings()) {
            return true;
        }
        if (homeNameLogo.hasPendingBindings()) {
            return true;
        }
        if (homeStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows this page's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        visitorNameLogo.setLifecycleOwner(lifecycleOwner);
        visitorStats.setLifecycleOwner(lifecycleOwner);
        homeNameLogo.setLifecycleOwner(lifecycleOwner);
        homeStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the bit order: 0 is visitor team, 1 visitor stats, 2 home team, 3
        // home stats. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVisitorNameLogo((com.lanmefen.pistons.databinding.CellBoxScoreTeamBinding) object, fieldId);
            case 1 :
                return onChangeVisitorStats((com.lanmefen.pistons.databinding.CellBoxScoreStatsBinding) object, fieldId);
            case 2 :
                return onChangeHomeNameLogo((com.lanmefen.pistons.databinding.CellBoxScoreTeamBinding) object, fieldId);
            case 3 :
                return onChangeHomeStats((com.lanmefen.pistons.databinding.CellBoxScoreStatsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisitorNameLogo(com.lanmefen.pistons.databinding.CellBoxScoreTeamBinding VisitorNameLogo, int fieldId) {
        // Only fieldId 0, a change to the whole child, sets bit 0x1 and returns true; any other
        // fieldId returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisitorStats(com.lanmefen.pistons.databinding.CellBoxScoreStatsBinding VisitorStats, int fieldId) {
        // Same rule as above, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeNameLogo(com.lanmefen.pistons.databinding.CellBoxScoreTeamBinding HomeNameLogo, int fieldId) {
        // Same rule, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeStats(com.lanmefen.pistons.databinding.CellBoxScoreStatsBinding HomeStats, int fieldId) {
        // Same rule, with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are zeroed first, then executeBindingsOn runs each child's pending pass:
        // visitor first, then home.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(visitorNameLogo);
        executeBindingsOn(visitorStats);
        executeBindingsOn(homeNameLogo);
        executeBindingsOn(homeStats);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitorNameLogo
        flag 1 (0x2L): visitorStats
        flag 2 (0x4L): homeNameLogo
        flag 3 (0x8L): homeStats
        flag 4 (0x10L): null
    flag mapping end*/
}
