/*
 * Base binding for the player_stats_table layout, giving typed access to its two LinearLayouts.
 * Callers get an instance from an inflate overload or from bind on an existing root. Each path
 * ends in the library's inflateInternal or bind with R.layout.player_stats_table, which yields a
 * subclass such as PlayerStatsTableBindingImpl whose constructor fills these fields.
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
 * The season table of a player: the fixed season column and the scrolling values, each with its
 * header as child 0.
 */
public abstract class PlayerStatsTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout statsContainer;

  /**
   * The fields are final and assigned only here, so they keep the views found at construction.
   */
  protected PlayerStatsTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout statsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.statsContainer = statsContainer;
  }

  @NonNull
  public static PlayerStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerStatsTableBinding>inflateInternal(inflater, R.layout.player_stats_table, root,
        attachToRoot, component);
  }

  @NonNull
  public static PlayerStatsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot leave the root unattached, so the caller must add it to
    // a container.
    return ViewDataBinding.<PlayerStatsTableBinding>inflateInternal(inflater, R.layout.player_stats_table, null, false,
        component);
  }

  public static PlayerStatsTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerStatsTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for this view is of this type.
    return (PlayerStatsTableBinding)bind(component, view, R.layout.player_stats_table);
  }
}
