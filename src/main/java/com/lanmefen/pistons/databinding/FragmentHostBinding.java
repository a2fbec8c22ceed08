/*
 * Holds typed references to the host layout's views: a FragmentContainerView, a QuickBugMenu, a
 * plain View named line, and a BottomNavigationView inside a FrameLayout. It also holds a nested
 * binding for the toolbar include. Static inflate and bind methods create the binding for
 * R.layout.fragment_host; the ones that are not deprecated supply DataBindingUtil's default
 * component. The constructor stores each reference as given.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.quick_bug.QuickBugMenu;

public abstract class FragmentHostBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView childFragment;

  @NonNull
  public final QuickBugMenu floatingMenu;

  @NonNull
  public final View line;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final FrameLayout navigationLayout;

  /**
   * A nested binding for the included toolbar layout; that layout's views are reached through it.
   */
  @NonNull
  public final ToolbarMainLayoutBinding toolbar;

  /**
   * The subclass passes 1 for _localFieldCount, the toolbar being its single observed field.
   */
  protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView childFragment, QuickBugMenu floatingMenu, View line,
      BottomNavigationView navigation, FrameLayout navigationLayout,
      ToolbarMainLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childFragment = childFragment;
    this.floatingMenu = floatingMenu;
    this.line = line;
    this.navigation = navigation;
    this.navigationLayout = navigationLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, R.layout.fragment_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, R.layout.fragment_host, null, false, component);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for the fragment_host layout id on an existing view and narrows it to this
    // type.
    return (FragmentHostBinding)bind(component, view, R.layout.fragment_host);
  }
}
