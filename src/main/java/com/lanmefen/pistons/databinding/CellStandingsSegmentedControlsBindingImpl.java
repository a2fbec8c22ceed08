/*
 * Binds the standings switch, made up of a control group and its division and conference buttons
 * found by id, into the abstract binding's fields. The static table gives slots 1 to 3 to the
 * group and the two buttons after the root's slot 0. The constructor casts each slot in the
 * superclass's parameter order. A single dirty flag is the only state, and each pass just clears
 * it.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

/**
 * Holds the division / conference switch of the standings list, found by id.
 */
public class CellStandingsSegmentedControlsBindingImpl extends CellStandingsSegmentedControlsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmented_control_group, 1);
        sViewsWithIds.put(R.id.division_button, 2);
        // Three views plus the root set the array length at 4.
        sViewsWithIds.put(R.id.conference_button, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CellStandingsSegmentedControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills every slot in sViewsWithIds in one walk of the root's tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellStandingsSegmentedControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is conference, division, group, so the slots go in reversed as 3,
        // 2, 1. Both buttons share the SegmentedControlButton type, so swapping slots 3 and 2
        // would not fail the cast and would silently exchange the two fields.
        super(bindingComponent, root, 0
            , (com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlButton) bindings[3]
            , (com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlButton) bindings[2]
            , (com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after its tag is cleared, so a later bind on that view
        // returns this instance.
        setRootTag(root);
        // Sets the flag, so a pass is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only mapped flag, and it overwrites the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and keeps nothing, because no variables exist in this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed field can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass binds nothing; it only clears the flag, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
