/*
 * Binds the host layout, whose only bound part is the included main toolbar layout held as
 * toolbar. The constructor maps seven slots, ties the toolbar to this binding and invalidates.
 * Invalidation, pending checks, lifecycle owner changes and rebinds are all passed down to the
 * toolbar. mDirtyFlags keeps 0x1 for a full change reported by the toolbar and 0x2 for a full
 * invalidation. executeBindings clears both and runs the toolbar's bindings every time.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class FragmentHostBindingImpl extends FragmentHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under the root (slot 0) and fills slot 1 with toolbar_main_layout.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_main_layout"}
            , new int[] {1}
            , new int[] {com.lanmefen.pistons.R.layout.toolbar_main_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_fragment, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.navigation_layout, 4);
        sViewsWithIds.put(R.id.navigation, 5);
        sViewsWithIds.put(R.id.floating_menu, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers case 0 in onFieldChange. The arguments follow the parent
        // constructor's order, so the slots appear as 2, 6, 3, 5, 4, 1.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.lanmefen.pistons.widgets.quick_bug.QuickBugMenu) bindings[6]
            , (android.view.View) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.lanmefen.pistons.databinding.ToolbarMainLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapped, then setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending toolbar bit, which loses nothing because no bit
                // is tested later.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar, which holds the only bindings that executeBindings runs.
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
        // Pending work in the toolbar makes this binding pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lanmefen.pistons.databinding.ToolbarMainLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; any other id returns false.
     */
    private boolean onChangeToolbar(com.lanmefen.pistons.databinding.ToolbarMainLayoutBinding Toolbar, int fieldId) {
        // field id 0 means all properties changed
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
            // The flags are cleared without being tested, so executeBindingsOn runs for the
            // toolbar on every pass.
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
