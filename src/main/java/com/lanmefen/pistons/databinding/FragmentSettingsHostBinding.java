/*
 * Declares the settings host screen's binding type, which exposes a FragmentContainerView and the
 * included toolbar as its own binding. Its inflate and bind overloads all target
 * fragment_settings_host, and the shorter overloads use DataBindingUtil's default component.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanmefen.pistons.R;

public abstract class FragmentSettingsHostBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final ToolbarSecondLayoutBinding toolbar;

  /**
   * Stores the container view and the nested toolbar binding supplied by a concrete subclass. The
   * toolbar binding is its own object, so its views are reached through it rather than directly.
   */
  protected FragmentSettingsHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragmentContainer,
      ToolbarSecondLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSettingsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_settings_host, attaches it to root only when attachToRoot is true, and
    // returns the binding.
    return ViewDataBinding.<FragmentSettingsHostBinding>inflateInternal(inflater, R.layout.fragment_settings_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must add the returned root to the
    // hierarchy.
    return ViewDataBinding.<FragmentSettingsHostBinding>inflateInternal(inflater, R.layout.fragment_settings_host, null, false, component);
  }

  public static FragmentSettingsHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsHostBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from fragment_settings_host, because the result is cast to
    // this binding type.
    return (FragmentSettingsHostBinding)bind(component, view, R.layout.fragment_settings_host);
  }
}
