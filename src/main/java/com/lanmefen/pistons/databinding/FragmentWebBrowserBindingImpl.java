/*
 * Concrete binding for the web browser layout, with the toolbar as its only contained binding. It
 * maps the inflated tree into nine slots, fills the superclass fields, then forwards invalidation,
 * lifecycle and binding passes to the toolbar. A two-bit mask guarded by this object's lock tracks
 * pending work: bit 0 marks a toolbar change and bit 1 a full invalidation.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentWebBrowserBindingImpl extends FragmentWebBrowserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; the root, slot 0, includes the toolbar layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
                new String[] {"toolbar_second_layout"},
                new int[] {2},
                new int[] {com.lanmefen.pistons.R.layout.toolbar_second_layout});
        // The remaining views are found by id and stored in slot 1 and slots 3 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanmefen.pistons.R.id.progress_view, 1);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.webview, 3);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.nav_bg, 4);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.nav_back, 5);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.nav_forward, 6);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.nav_refresh, 7);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.nav_share, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to bit 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWebBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar, case 0 in onFieldChange; slots are back 5, nav
        // background 4, forward 6, refresh 7, share 8, progress 1, toolbar 2 and web view 3.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.lanmefen.pistons.databinding.ToolbarSecondLayoutBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapping tag on the root is cleared once the root is held in a field.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root so the bind factory can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone means a full refresh; the toolbar is invalidated below, outside the
                // lock.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this mask is nonzero or the toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
        // Only field id 0 sets bit 0x1 and returns true; other ids change nothing.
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
            // Clears both bits without testing them, so each pass runs the toolbar's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
