/*
 * Exposes thirteen views of the fragment_sign_in layout through final fields: two
 * AppCompatEditText, two EmptyStateTextInputLayout, three AppCompatTextView, one
 * AppCompatImageView, one ConstraintLayout and four plain Views. The protected constructor fills
 * the fields once from its arguments, in the order declared there. The static inflate and bind
 * overloads create instances by passing R.layout.fragment_sign_in to ViewDataBinding. Those
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.EmptyStateTextInputLayout;

/**
 * Base binding for the fragment_sign_in layout. All views are plain views found by id; the layout
 * has no variables. Instances come from inflate or bind.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView createAccountButton;

  /**
   * Typed as AppCompatEditText, so the entered text can be read with getText() without a cast.
   */
  @NonNull
  public final AppCompatEditText emailEdit;

  /**
   * The app's own EmptyStateTextInputLayout type, held apart from emailEdit so each can be reached
   * directly.
   */
  @NonNull
  public final EmptyStateTextInputLayout emailLayout;

  @NonNull
  public final AppCompatTextView forgotPasswordButton;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final EmptyStateTextInputLayout passwordLayout;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView signUpButton;

  @NonNull
  public final View topBackground;

  /**
   * The view arguments are assigned by position, so their order must match the casts in the
   * concrete constructor.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, View bottomBackground, ConstraintLayout container,
      AppCompatTextView createAccountButton, AppCompatEditText emailEdit,
      EmptyStateTextInputLayout emailLayout, AppCompatTextView forgotPasswordButton,
      AppCompatEditText passwordEdit, EmptyStateTextInputLayout passwordLayout, View separator1,
      View separator2, AppCompatTextView signUpButton, View topBackground) {
    // ViewDataBinding receives the component, the root and the observed-field count before any
    // view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument goes into the field of the same name. Swapping two arguments of the same type,
    // such as separator1 and separator2, would compile but wire the wrong views.
    this.backButton = backButton;
    this.bottomBackground = bottomBackground;
    this.container = container;
    this.createAccountButton = createAccountButton;
    this.emailEdit = emailEdit;
    this.emailLayout = emailLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.signUpButton = signUpButton;
    this.topBackground = topBackground;
  }

  /**
   * Uses the default component set through DataBindingUtil. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Continues in the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_sign_in. The parent and the attach flag are passed through
    // unchanged.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, then inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout parameters from a container, and the caller must
    // add it somewhere.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  /**
   * The view must be the root of a fragment_sign_in layout.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.fragment_sign_in tells the library which binding to build for the view, so
    // the result can be cast to this type.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
