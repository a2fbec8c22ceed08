/*
 * Declares the about layout's binding type, with its four id-marked views as final fields. Static
 * inflate and bind factories create the binding. Each factory that takes no component fills in
 * DataBindingUtil's default component and forwards to the overload that works against
 * R.layout.fragment_about. The concrete subclass supplies the views through the protected
 * constructor.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

/**
 * The about screen: back button, and at the bottom the user id and the version texts.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout emkitAboutBottomLayout;

  @NonNull
  public final AppCompatTextView emkitAboutId;

  @NonNull
  public final AppCompatTextView emkitAboutVersion;

  /**
   * The local field count is the number of observable slots the subclass watches; the about
   * implementation passes 0.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, LinearLayout emkitAboutBottomLayout,
      AppCompatTextView emkitAboutId, AppCompatTextView emkitAboutVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emkitAboutBottomLayout = emkitAboutBottomLayout;
    this.emkitAboutId = emkitAboutId;
    this.emkitAboutVersion = emkitAboutVersion;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding. With attachToRoot
    // false, root is used only to resolve layout params.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false,
        component);
  }

  /**
   * Use this on a view tree already inflated from fragment_about.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class by layout id, so the cast holds only when the view came from
    // fragment_about.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
