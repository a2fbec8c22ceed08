/*
 * Typed entry point for the media details layout, which exposes no views or variables. A binding
 * from it offers only the root view and the lifecycle handling the base class provides. All of the
 * static inflate and bind methods end in the library call for activity_media_details. The forms
 * without a component pass the default one.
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
 * The media details screen. No code reads a view from it.
 */
public abstract class ActivityMediaDetailsBinding extends ViewDataBinding {
  /**
   * With no views to keep, the constructor only forwards its arguments; the implementation passes
   * 0 observed fields.
   */
  protected ActivityMediaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaDetailsBinding>inflateInternal(inflater, R.layout.activity_media_details, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaDetailsBinding>inflateInternal(inflater, R.layout.activity_media_details, null, false,
        component);
  }

  /**
   * The view must be the root of an inflated activity_media_details for the library's lookup to
   * succeed.
   */
  public static ActivityMediaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaDetailsBinding)bind(component, view, R.layout.activity_media_details);
  }
}
