/*
 * Wraps the cell_player_stats layout, whose only exposed view is a PlayerStatsTable. Unlike the
 * other cell bindings it declares no bindable variable, so callers fill the table directly through
 * statsTable. Instances come from the static inflate methods or from bind on an already inflated
 * view, and all of them resolve through the data binding library with R.layout.cell_player_stats.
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
import com.lanmefen.pistons.widgets.PlayerStatsTable;

public abstract class CellPlayerStatsBinding extends ViewDataBinding {
  @NonNull
  public final PlayerStatsTable statsTable;

  protected CellPlayerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerStatsTable statsTable) {
    super(_bindingComponent, _root, _localFieldCount);
    // With no item to bind, this field is the only way this binding exposes the table.
    this.statsTable = statsTable;
  }

  @NonNull
  public static CellPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root at once; when it is false, the caller
    // adds it, and root still supplies layout parameters.
    return ViewDataBinding.<CellPlayerStatsBinding>inflateInternal(inflater, R.layout.cell_player_stats, root, attachToRoot, component);
  }

  @NonNull
  public static CellPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout parameters are not generated from a container
    // here.
    return ViewDataBinding.<CellPlayerStatsBinding>inflateInternal(inflater, R.layout.cell_player_stats, null, false, component);
  }

  public static CellPlayerStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPlayerStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the cell_player_stats layout id to this binding type.
    return (CellPlayerStatsBinding)bind(component, view, R.layout.cell_player_stats);
  }
}
