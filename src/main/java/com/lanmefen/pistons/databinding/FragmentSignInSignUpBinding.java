/*
 * Declares the view handles of the fragment_sign_in_sign_up layout (back button, info text, logo
 * and two sign-in buttons) and the static entry points that inflate or bind it. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * That twin calls ViewDataBinding's inflateInternal or bind with this layout id. The library then
 * chooses the concrete subclass, which fills these final fields from its mapped views.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignInSignUpBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView info;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView signInTmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView signInUpButton;
    /**
     * A subclass supplies each view once. _localFieldCount goes to the base class to size its
     * tracking of observed fields.
     */
    protected FragmentSignInSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton, androidx.appcompat.widget.AppCompatTextView info,
        androidx.appcompat.widget.AppCompatImageView logo, androidx.appcompat.widget.AppCompatImageView signInTmButton,
        androidx.appcompat.widget.AppCompatTextView signInUpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.info = info;
        this.logo = logo;
        this.signInTmButton = signInTmButton;
        this.signInUpButton = signInUpButton;
    }
    public static FragmentSignInSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignInSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignInSignUpBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_sign_in_sign_up, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSignInSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignInSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<FragmentSignInSignUpBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_sign_in_sign_up, null, false, component);
    }
    public static FragmentSignInSignUpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignInSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of creating one, and casts the result to this
        // type.
        return (FragmentSignInSignUpBinding)bind(component, view, com.lanmefen.pistons.R.layout.fragment_sign_in_sign_up);
    }
}
