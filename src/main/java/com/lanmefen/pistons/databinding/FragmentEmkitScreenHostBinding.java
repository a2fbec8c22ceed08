/*
 * Declares the binding type for the emkit screen host layout. It has no view fields, so only the
 * root can be reached, through getRoot. The static inflate and bind factories forward to overloads
 * that work on R.layout.fragment_emkit_screen_host. When no component is given, they fill in
 * DataBindingUtil's default.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

/**
 * The host page for a screen of the SDK. No code reads a view from it.
 */
public abstract class FragmentEmkitScreenHostBinding extends ViewDataBinding {
  /**
   * There are no view parameters; the subclass passes the component, the root and a local field
   * count of 0.
   */
  protected FragmentEmkitScreenHostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEmkitScreenHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmkitScreenHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the host layout and returns its binding.
    return ViewDataBinding.<FragmentEmkitScreenHostBinding>inflateInternal(inflater, R.layout.fragment_emkit_screen_host, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentEmkitScreenHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmkitScreenHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<FragmentEmkitScreenHostBinding>inflateInternal(inflater, R.layout.fragment_emkit_screen_host, null, false,
        component);
  }

  public static FragmentEmkitScreenHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmkitScreenHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this host layout.
    return (FragmentEmkitScreenHostBinding)bind(component, view, R.layout.fragment_emkit_screen_host);
  }
}
