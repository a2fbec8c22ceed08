/*
 * Groups three included cell bindings of a matchup layout as final fields: venue and city
 * information, game stats, and team leaders. They are built by inflating R.layout.view_matchup or
 * by binding an existing view. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it. Each field is
 * itself a binding, so callers set data on it and reach its views through it.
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

public abstract class ViewMatchupBinding extends ViewDataBinding {
  @NonNull
  public final CellGameDetailsVenueCityBinding gameInformation;

  @NonNull
  public final CellGameDetailsStatsBinding gameStats;

  @NonNull
  public final CellGameDetailsTeamLeadersBinding leaders;

  /**
   * Stores the nested bindings the subclass created while mapping the layout; it does no lookup of
   * its own.
   */
  protected ViewMatchupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CellGameDetailsVenueCityBinding gameInformation, CellGameDetailsStatsBinding gameStats,
      CellGameDetailsTeamLeadersBinding leaders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameInformation = gameInformation;
    this.gameStats = gameStats;
    this.leaders = leaders;
  }

  @NonNull
  public static ViewMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMatchupBinding>inflateInternal(inflater, R.layout.view_matchup, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMatchupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached and with no parent, so layout attributes on the root take effect
    // only once the caller adds it to a container.
    return ViewDataBinding.<ViewMatchupBinding>inflateInternal(inflater, R.layout.view_matchup, null, false, component);
  }

  public static ViewMatchupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMatchupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.view_matchup; the layout id tells
    // ViewDataBinding which binding to create for it.
    return (ViewMatchupBinding)bind(component, view, R.layout.view_matchup);
  }
}
