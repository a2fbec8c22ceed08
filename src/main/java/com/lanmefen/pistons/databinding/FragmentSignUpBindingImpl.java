/*
 * Binds the sign-up form, a ScrollView root plus twenty-one views found by id and with no
 * variables. The views are the first name, last name, zip, email, password and repeated-password
 * fields, each with its input layout and a separator, plus a back button, bottom background and
 * sign-up button. The root is itself a base-class field, scrollableContent, so no separate root
 * field is kept. With no observed fields, the one-bit dirty mask only shows whether the pending
 * empty binding pass has run.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots run from 1 to 21. Slot 0 is the root, which mapBindings fills without an id
        // entry.
        sViewsWithIds.put(com.lanmefen.pistons.R.id.back_button, 1);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.first_name_layout, 2);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.first_name_edit, 3);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.separator_1, 4);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.last_name_layout, 5);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.last_name_edit, 6);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.separator_2, 7);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.zip_layout, 8);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.zip_edit, 9);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.separator_3, 10);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.email_layout, 11);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.email_address_edit, 12);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.separator_4, 13);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.password_layout, 14);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.password_edit, 15);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.separator_5, 16);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.re_password_layout, 17);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.re_password_edit, 18);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.separator_6, 19);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.bottom_background, 20);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.sign_up_button, 21);
    }

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus twenty-one ids, one more than the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 12 (email edit) is third, and slots 9 and 8 (zip edit and layout) come last. Each
        // slot number here must match its entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.lanmefen.pistons.widgets.EmptyStateTextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.lanmefen.pistons.widgets.EmptyStateTextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.lanmefen.pistons.widgets.EmptyStateTextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.lanmefen.pistons.widgets.EmptyStateTextInputLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (com.lanmefen.pistons.widgets.EmptyStateTextInputLayout) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.lanmefen.pistons.widgets.EmptyStateTextInputLayout) bindings[8]
            );
        // The root arrived as bindings[0] in scrollableContent, so its tag is cleared through that
        // field before setRootTag runs.
        this.scrollableContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // No fields are observed, so changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so clearing the mask is all the pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and its value dropped, since there are no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
