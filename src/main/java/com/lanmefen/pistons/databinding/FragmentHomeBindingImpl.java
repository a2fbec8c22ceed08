/*
 * Binds the home layout, whose only bound content is an included live-game toolbar held as
 * toolbarGameView. The constructor maps four slots, marks the toolbar as contained and
 * invalidates. Later calls that invalidate, check for pending work, set the lifecycle owner or
 * rebind are each forwarded to that nested binding. In mDirtyFlags, bit 0x1 records a full change
 * reported by the toolbar and 0x2 a full invalidation; executeBindings clears both before running
 * the toolbar's bindings.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, progress view 1, included toolbar 2, list 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root (slot 0) and fills slot 2 with view_toolbar_game_live.
        sIncludes.setIncludes(0
            , new String[] {"view_toolbar_game_live"}
            , new int[] {2}
            , new int[] {com.lanmefen.pistons.R.layout.view_toolbar_game_live});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_view, 1);
        sViewsWithIds.put(R.id.list, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, matching the single case in onFieldChange. The arguments follow
        // the parent constructor's order (list, progress view, toolbar), not slot order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.lanmefen.pistons.databinding.ViewToolbarGameLiveBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarGameView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested toolbar must be invalidated as well, since executeBindings only forwards to
        // it.
        toolbarGameView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the toolbar has work, even if this binding's flags are zero.
        if (toolbarGameView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarGameView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarGameView((com.lanmefen.pistons.databinding.ViewToolbarGameLiveBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 returns false and leaves the flags unchanged.
     */
    private boolean onChangeToolbarGameView(com.lanmefen.pistons.databinding.ViewToolbarGameLiveBinding ToolbarGameView, int fieldId) {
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
            // The flags are cleared without being tested, so the toolbar's bindings run on every
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarGameView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarGameView
        flag 1 (0x2L): null
    flag mapping end*/
}
