/*
 * Base binding for fragment_my_info, holding one final field for each form view plus the included
 * toolbar's binding. The subclass supplies them through the protected constructor. Callers get
 * instances from the inflate and bind factories, which pass fragment_my_info's layout id to the
 * data binding library and cast the result.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

/**
 * The profile form: toolbar, name, e-mail, birth date and zip fields, and the save button.
 */
public abstract class FragmentMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText birthdateEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText firstNameEdit;

  @NonNull
  public final AppCompatEditText lastNameEdit;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * This is the binding of the included toolbar layout, not a view; the toolbar's own views sit in
   * that binding's fields.
   */
  @NonNull
  public final ToolbarSecondLayoutBinding toolbar;

  /**
   * zipEdit is the last constructor argument, even though the subclass reads it from slot 6,
   * before the save button in slot 7.
   */
  @NonNull
  public final AppCompatEditText zipEdit;

  /**
   * The parameters follow alphabetical field order, so birthdateEdit comes first and zipEdit last.
   * The subclass must pass its casts in exactly this order.
   */
  protected FragmentMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText birthdateEdit, AppCompatEditText emailEdit,
      AppCompatEditText firstNameEdit, AppCompatEditText lastNameEdit,
      AppCompatTextView saveButton, ToolbarSecondLayoutBinding toolbar, AppCompatEditText zipEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateEdit = birthdateEdit;
    this.emailEdit = emailEdit;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.zipEdit = zipEdit;
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters for the inflated form.
    return ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the form comes back unattached.
    return ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, null, false,
        component);
  }

  public static FragmentMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of a fragment_my_info layout.
    return (FragmentMyInfoBinding)bind(component, view, R.layout.fragment_my_info);
  }
}
