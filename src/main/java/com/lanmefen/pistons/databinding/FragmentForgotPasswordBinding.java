/*
 * Declares the binding type for the password reset form, with its three id-marked views as final
 * fields. The static inflate and bind factories create the binding for
 * R.layout.fragment_forgot_password. Overloads without a component use DataBindingUtil's default
 * and forward to those that take one.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

/**
 * The password reset form: back button, e-mail field and the reset button.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * The e-mail field is an AppCompatEditText, so the typed address can be read from it directly.
   */
  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatTextView resetPasswordButton;

  /**
   * The views arrive already cast by the subclass in this parameter order: back button, e-mail
   * field, reset button.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatEditText emailEdit,
      AppCompatTextView resetPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailEdit = emailEdit;
    this.resetPasswordButton = resetPasswordButton;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the form and returns its binding; with attachToRoot true the tree
    // is added to root.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; no parent resolves layout params.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false,
        component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    // Use this on a view already inflated from fragment_forgot_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_forgot_password.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
