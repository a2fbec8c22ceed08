/*
 * Declares typed fields for the sign-up form's views inside a ScrollView root. These are six text
 * inputs, each with its own EmptyStateTextInputLayout, plus six separators, a back button, a
 * bottom background and a sign-up button. A subclass constructor passes the views to the protected
 * constructor, which assigns each field once; callers reach that path through an inflate overload
 * or through bind. The non-deprecated overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones, which call the library with R.layout.fragment_sign_up.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.EmptyStateTextInputLayout;

/**
 * Base binding for the fragment_sign_up layout. scrollableContent is the root; all views are plain
 * views found by id and the layout has no variables. Instances come from inflate or bind.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  /**
   * The fields are public, final and non-null, so callers read the views directly without looking
   * them up by id.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View bottomBackground;

  /**
   * Each AppCompatEditText here has a matching EmptyStateTextInputLayout field for the same input:
   * email, first name, last name, password, repeated password and zip.
   */
  @NonNull
  public final AppCompatEditText emailAddressEdit;

  @NonNull
  public final EmptyStateTextInputLayout emailLayout;

  @NonNull
  public final AppCompatEditText firstNameEdit;

  @NonNull
  public final EmptyStateTextInputLayout firstNameLayout;

  @NonNull
  public final AppCompatEditText lastNameEdit;

  @NonNull
  public final EmptyStateTextInputLayout lastNameLayout;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final EmptyStateTextInputLayout passwordLayout;

  @NonNull
  public final AppCompatEditText rePasswordEdit;

  @NonNull
  public final EmptyStateTextInputLayout rePasswordLayout;

  @NonNull
  public final ScrollView scrollableContent;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  /**
   * signUpButton is typed as an AppCompatTextView, not a Button.
   */
  @NonNull
  public final AppCompatTextView signUpButton;

  @NonNull
  public final AppCompatEditText zipEdit;

  @NonNull
  public final EmptyStateTextInputLayout zipLayout;

  /**
   * The view arguments are assigned by position, so their order must match the casts in the
   * concrete constructor.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, View bottomBackground, AppCompatEditText emailAddressEdit,
      EmptyStateTextInputLayout emailLayout, AppCompatEditText firstNameEdit,
      EmptyStateTextInputLayout firstNameLayout, AppCompatEditText lastNameEdit,
      EmptyStateTextInputLayout lastNameLayout, AppCompatEditText passwordEdit,
      EmptyStateTextInputLayout passwordLayout, AppCompatEditText rePasswordEdit,
      EmptyStateTextInputLayout rePasswordLayout, ScrollView scrollableContent, View separator1,
      View separator2, View separator3, View separator4, View separator5, View separator6,
      AppCompatTextView signUpButton, AppCompatEditText zipEdit,
      EmptyStateTextInputLayout zipLayout) {
    // The superclass stores the component, root and local field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomBackground = bottomBackground;
    this.emailAddressEdit = emailAddressEdit;
    this.emailLayout = emailLayout;
    this.firstNameEdit = firstNameEdit;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEdit = lastNameEdit;
    this.lastNameLayout = lastNameLayout;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.rePasswordEdit = rePasswordEdit;
    this.rePasswordLayout = rePasswordLayout;
    this.scrollableContent = scrollableContent;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.signUpButton = signUpButton;
    this.zipEdit = zipEdit;
    this.zipLayout = zipLayout;
  }

  /**
   * Uses the default component set through DataBindingUtil. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, so the result
    // is the same as passing that component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sign_up against root and returns its binding.
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Does the same delegation for the form that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false attachToRoot, so the inflated ScrollView stays detached and
    // gets no layout parameters from a container; the caller must add it.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  /**
   * The view must be the root of a fragment_sign_up layout.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, which this cast narrows to this type.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
