/*
 * Binds the sign-in screen, a ScrollView root with thirteen views found by id and with no
 * variables or observed fields. Those views are the container, two backgrounds, the back button,
 * the email and password fields with their layouts, two separators and three text buttons. The
 * constructor fills a fourteen-slot array by walking the view tree and passes slots 1 to 13 to the
 * base class. It keeps slot 0 as the root. Because there are no expressions, a binding pass only
 * clears a one-bit dirty mask.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSignInBindingImpl extends FragmentSignInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 13, and slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanmefen.pistons.R.id.container, 1);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.top_background, 2);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.back_button, 3);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.email_layout, 4);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.email_edit, 5);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.separator_1, 6);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.password_layout, 7);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.password_edit, 8);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.separator_2, 9);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.forgot_password_button, 10);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.bottom_background, 11);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.sign_up_button, 12);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.create_account_button, 13);
    }
    @NonNull
    private final android.widget.ScrollView boundView0;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen ids, and it must exceed the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 0 means nothing is observed. The casts follow the base constructor's
        // parameter order, not slot order: the first is slot 3 (back button) and the second is
        // slot 11 (bottom background).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.lanmefen.pistons.widgets.EmptyStateTextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.lanmefen.pistons.widgets.EmptyStateTextInputLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[2]
            );
        // The base class exposes no field for the root, so it is kept here.
        this.boundView0 = (android.widget.ScrollView) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole binding pass, because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since the layout has no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
