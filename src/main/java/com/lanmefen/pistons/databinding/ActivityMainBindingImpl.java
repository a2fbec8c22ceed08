/*
 * Binds the main activity layout and drives the included drawer binding alongside it. The
 * constructor maps four slots, registers the include as observed field 0 and invalidates both
 * bindings. Later changes from the include set flag 0x1, and its pending state counts toward this
 * binding's. Each pass clears the flags and then runs the include's bindings at once. Lifecycle
 * owners are forwarded to the include as well.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root DrawerLayout, 1 the nav host, 2 the navigation view that holds
        // the include, and 3 the included binding; setIncludes tells mapBindings to build the
        // include found in slot 2 from view_profile_drawer_content and put it in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"view_profile_drawer_content"},
            new int[] {3},
            new int[] {R.layout.view_profile_drawer_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }
    // views
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;
    @NonNull
    private final com.lanmefen.pistons.widgets.CustomNavigationView mboundView2;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, field 0, which setContainedBinding below fills
        // with drawerContent.
        super(bindingComponent, root, 1
            , (com.lanmefen.pistons.databinding.ViewProfileDrawerContentBinding) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.lanmefen.pistons.widgets.CustomNavigationView) bindings[2];
        this.mboundView2.setTag(null);
        // Registering the included binding routes its changes to onFieldChange as local field 0.
        setContainedBinding(this.drawerContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is this binding's own pass, while 0x1 is kept for changes from the
                // include; the include is invalidated too, so both rebind.
                mDirtyFlags = 0x2L;
        }
        drawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are all clear.
        if (drawerContent.hasPendingBindings()) {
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
        // Forwarded so the include observes with the same lifecycle owner as its host.
        drawerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerContent((com.lanmefen.pistons.databinding.ViewProfileDrawerContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawerContent(com.lanmefen.pistons.databinding.ViewProfileDrawerContentBinding DrawerContent, int fieldId) {
        // Field id 0 is BR._all, meaning every property of the include changed: flags of 0 become
        // 0x1, and returning true makes the base class request a rebind, while any other id
        // returns false and leaves the flags unchanged.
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
        // Runs the include's pending bindings within this pass, rather than leaving them to its
        // own scheduled frame.
        executeBindingsOn(drawerContent);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerContent
        flag 1 (0x2L): null
    flag mapping end*/
}
