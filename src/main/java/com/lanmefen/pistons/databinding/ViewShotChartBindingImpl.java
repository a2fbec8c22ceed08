/*
 * Concrete binding for view_shot_chart. Its constructor runs mapBindings over the inflated tree,
 * which fills a 17-slot array with the root in slot 0 and each id-bearing view in the slot
 * sViewsWithIds gives it. It then casts those slots into the parent's fields. No view expressions
 * are bound, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class ViewShotChartBindingImpl extends ViewShotChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The casts in the private
        // constructor must match these slots, so adding or reordering a view means changing both
        // places. Slot 0 is kept for the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basketball_court, 1);
        sViewsWithIds.put(R.id.quarter_name, 2);
        sViewsWithIds.put(R.id.visitor_team_logo, 3);
        sViewsWithIds.put(R.id.visitor_team_name, 4);
        sViewsWithIds.put(R.id.visitor_player, 5);
        sViewsWithIds.put(R.id.visitor_team_made_icon, 6);
        sViewsWithIds.put(R.id.visitor_team_made, 7);
        sViewsWithIds.put(R.id.visitor_team_missed_icon, 8);
        sViewsWithIds.put(R.id.visitor_team_miss, 9);
        sViewsWithIds.put(R.id.home_team_logo, 10);
        sViewsWithIds.put(R.id.home_team_name, 11);
        sViewsWithIds.put(R.id.home_player, 12);
        sViewsWithIds.put(R.id.home_team_made_icon, 13);
        sViewsWithIds.put(R.id.home_team_made, 14);
        sViewsWithIds.put(R.id.home_team_missed_icon, 15);
        sViewsWithIds.put(R.id.home_team_miss, 16);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until invalidateAll narrows
     * the flags to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewShotChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the 16 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewShotChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked. Slot 0, the root,
        // becomes courtContainer, while slot 1 becomes basketballCourt.
        super(bindingComponent, root, 0
            , (com.lanmefen.pistons.widgets.BasketballCourtView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root so a later lookup of that view finds it.
        this.courtContainer.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock, but requestRebind runs after the lock is released.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so executing only marks the binding clean; after
        // this, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
