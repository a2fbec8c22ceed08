/*
 * Gives typed access to a game details layout: a nested binding for the included points table, a
 * divider line, a custom tab layout and a ViewPager2. It inflates R.layout.view_game_details or
 * binds an existing view, and every overload without a component delegates with
 * DataBindingUtil.getDefaultComponent(). Because pointsTable is itself a ViewDataBinding rather
 * than a View, callers reach its views through its own fields. The concrete subclass keeps that
 * nested binding in step with this one.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.CustomTabLayout;

public abstract class ViewGameDetailsBinding extends ViewDataBinding {
  /**
   * Binding for the included points table layout, created while the views are mapped, not a plain
   * view.
   */
  @NonNull
  public final ViewPointsTableBinding pointsTable;

  @NonNull
  public final View tabLine;

  @NonNull
  public final CustomTabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only stores what the subclass located; the nested binding arrives already constructed.
   */
  protected ViewGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPointsTableBinding pointsTable, View tabLine, CustomTabLayout tablayout,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsTable = pointsTable;
    this.tabLine = tabLine;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ViewGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGameDetailsBinding>inflateInternal(inflater, R.layout.view_game_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ViewGameDetailsBinding>inflateInternal(inflater, R.layout.view_game_details, null, false, component);
  }

  public static ViewGameDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGameDetailsBinding)bind(component, view, R.layout.view_game_details);
  }
}
