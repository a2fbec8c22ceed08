/*
 * Typed access to the single RecyclerView, named list, in the profile drawer content layout, plus
 * static factories that inflate that layout or bind an already inflated view. The component-free
 * overloads fetch DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;

public abstract class ViewProfileDrawerContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Stores the list handed in by a concrete subclass; the local field count goes to the base class
   * untouched.
   */
  protected ViewProfileDrawerContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ViewProfileDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProfileDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_profile_drawer_content; with attachToRoot false, root lends only layout
    // parameters and the new tree is not added to it.
    return ViewDataBinding.<ViewProfileDrawerContentBinding>inflateInternal(inflater, R.layout.view_profile_drawer_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProfileDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attachment: the returned views stand alone until placed by the caller.
    return ViewDataBinding.<ViewProfileDrawerContentBinding>inflateInternal(inflater, R.layout.view_profile_drawer_content, null, false, component);
  }

  @NonNull
  public static ViewProfileDrawerContentBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProfileDrawerContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view from view_profile_drawer_content; the cast holds
    // only for a view from that layout.
    return (ViewProfileDrawerContentBinding)bind(component, view, R.layout.view_profile_drawer_content);
  }
}
