/*
 * Wires the game details layout to its included points table binding so that both rebind together.
 * The constructor maps five slots, registers the nested binding as contained and schedules a first
 * pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * pointsTable. A change reported by the nested binding sets flag 0x1, a full invalidation sets
 * 0x2, and executeBindings clears both before running the nested binding's pending work.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class ViewGameDetailsBindingImpl extends ViewGameDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the included points table at 1, and the three id-mapped views
        // at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the root view, slot 0, contains one include of R.layout.view_points_table,
        // whose binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_points_table"},
            new int[] {1},
            new int[] { R.layout.view_points_table});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.tab_line, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 because the nested pointsTable binding is observed as local
        // field 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.lanmefen.pistons.databinding.ViewPointsTableBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (com.lanmefen.pistons.widgets.CustomTabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of pointsTable, so a rebind that the nested binding
        // requests runs through this one.
        setContainedBinding(this.pointsTable);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well means a full refresh also redraws the points
        // table.
        pointsTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the nested binding has some, even if this binding's own flags
        // are clear.
        if (pointsTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets the nested binding observe lifecycle-aware data with
        // the same lifetime as this one.
        pointsTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointsTable((com.lanmefen.pistons.databinding.ViewPointsTableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointsTable(com.lanmefen.pistons.databinding.ViewPointsTableBinding PointsTable, int fieldId) {
        // Field id 0 is the library's id for a change of all properties; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now, in the same pass, rather than waiting
        // for its own scheduled pass.
        executeBindingsOn(pointsTable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointsTable
        flag 1 (0x2L): null
    flag mapping end*/
}
