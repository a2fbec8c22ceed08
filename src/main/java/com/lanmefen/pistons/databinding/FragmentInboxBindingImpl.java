/*
 * Wires the inbox layout's views and its included toolbar binding into FragmentInboxBinding and
 * keeps the toolbar in step with this binding. mapBindings fills a nine-slot array from the
 * include table and the id table, and the constructor casts those slots into the base fields and
 * links the toolbar as a contained binding. The toolbar is the only observed field: a change to it
 * sets flag 0x1, while invalidateAll sets flag 0x2. Invalidation, pending checks, the lifecycle
 * owner and rebinds are each passed on to the toolbar. executeBindings binds no values of its own;
 * it clears the flags and runs the toolbar's pending bindings.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class FragmentInboxBindingImpl extends FragmentInboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Root slot 0 holds one include, toolbar_second_layout, whose binding goes to slot 1. So
        // the id table starts at slot 2, and nine slots cover the root, the include and seven
        // views.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_second_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_second_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_edit_bar, 2);
        sViewsWithIds.put(R.id.edit_btn, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
        sViewsWithIds.put(R.id.select_all_btn, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.bottom_delete_bar, 7);
        sViewsWithIds.put(R.id.delete_btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the toolbar binding, which is the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.lanmefen.pistons.widgets.CustomCheckBox) bindings[5]
            , (com.lanmefen.pistons.databinding.ToolbarSecondLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This link is made before invalidateAll below, so the toolbar's own rebind request there
        // goes through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // For example, if this binding's own flags are 0 but the toolbar still holds unbound
        // changes, the result is still true.
        if (toolbar.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lanmefen.pistons.databinding.ToolbarSecondLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.lanmefen.pistons.databinding.ToolbarSecondLayoutBinding Toolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty and reports the change; any other id returns
        // false and leaves the flags alone.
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
        executeBindingsOn(toolbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
