/*
 * Gives typed access to the two LinearLayouts of the team_stats_table layout, either by inflating
 * that layout or by attaching to a view already inflated from it. The three inflate and bind
 * overloads that take no component fetch DataBindingUtil's default component and pass it to their
 * deprecated twins. Those twins give R.layout.team_stats_table to ViewDataBinding, so the binding
 * always matches this layout. A concrete subclass supplies the two views through the protected
 * constructor.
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

/**
 * The team's player table: the fixed player column and the scrolling values, each with its header
 * as child 0.
 */
public abstract class TeamStatsTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout statsContainer;

  /**
   * Stores the views found in the inflated tree; _localFieldCount goes to ViewDataBinding
   * unchanged and tells it how many observed fields to track.
   */
  protected TeamStatsTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout statsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.statsContainer = statsContainer;
  }

  @NonNull
  public static TeamStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamStatsTableBinding>inflateInternal(inflater, R.layout.team_stats_table, root,
        attachToRoot, component);
  }

  @NonNull
  public static TeamStatsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the new tree stays detached, and LayoutInflater
    // drops the root element's layout_ parameters because no parent can build them; use the
    // ViewGroup overload to keep them.
    return ViewDataBinding.<TeamStatsTableBinding>inflateInternal(inflater, R.layout.team_stats_table, null, false,
        component);
  }

  public static TeamStatsTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamStatsTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamStatsTableBinding)bind(component, view, R.layout.team_stats_table);
  }
}
