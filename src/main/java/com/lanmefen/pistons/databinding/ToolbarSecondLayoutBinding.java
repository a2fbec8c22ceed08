/*
 * Holds typed references to a toolbar layout's back button and title view, created either by
 * inflating R.layout.toolbar_second_layout or by binding a view that is already inflated. Each
 * inflate or bind overload that takes no component adds DataBindingUtil.getDefaultComponent() and
 * delegates to the overload that takes one. That overload hands the layout id to ViewDataBinding,
 * which builds the binding.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class ToolbarSecondLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives views a concrete subclass has already located and only stores them; the component,
   * root and local field count go straight to ViewDataBinding.
   */
  protected ToolbarSecondLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.title = title;
  }

  @NonNull
  public static ToolbarSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflater uses root for layout parameters
    // but does not add the new view to it.
    return ViewDataBinding.<ToolbarSecondLayoutBinding>inflateInternal(inflater, R.layout.toolbar_second_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarSecondLayoutBinding>inflateInternal(inflater, R.layout.toolbar_second_layout, null, false, component);
  }

  public static ToolbarSecondLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSecondLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the layout id
    // selects which binding ViewDataBinding creates, which is why the cast is expected to hold.
    return (ToolbarSecondLayoutBinding)bind(component, view, R.layout.toolbar_second_layout);
  }
}
