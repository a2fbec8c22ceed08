/*
 * Gives typed access to the three views of the floating_menu layout: a background view, a
 * LinearLayout container and a QuickBugButton toggle. There are no @Bindable variables, so it has
 * no setter or rebind logic and serves only as a view holder. Every static inflate and bind
 * overload resolves through ViewDataBinding with R.layout.floating_menu, and those without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.quick_bug.QuickBugButton;

public abstract class FloatingMenuBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  /**
   * Typed as LinearLayout, so callers can add children to it directly.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as the app's QuickBugButton, so callers reach its own methods without a cast.
   */
  @NonNull
  public final QuickBugButton toggleButton;

  /**
   * Receives views already looked up by the binding framework and keeps them in final fields for
   * the life of the binding.
   */
  protected FloatingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, LinearLayout container, QuickBugButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.toggleButton = toggleButton;
  }

  @NonNull
  public static FloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FloatingMenuBinding)ViewDataBinding.<FloatingMenuBinding>inflateInternal(inflater, R.layout.floating_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FloatingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to a parent, so the caller is responsible for adding the root view.
    return (FloatingMenuBinding)ViewDataBinding.<FloatingMenuBinding>inflateInternal(inflater, R.layout.floating_menu, null, false, component);
  }

  @NonNull
  public static FloatingMenuBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from floating_menu instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatingMenuBinding)bind(component, view, R.layout.floating_menu);
  }
}
