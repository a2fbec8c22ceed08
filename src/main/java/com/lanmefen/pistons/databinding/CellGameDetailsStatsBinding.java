/*
 * Declares the binding for a team statistics cell: three text views, three guidelines and nine
 * included stat-row bindings, plus a bindable TeamStats item in mItem. The constructor only stores
 * what the concrete binding passes in, so which view lands in which field depends entirely on the
 * argument order there. The static inflate and bind helpers route through ViewDataBinding with the
 * cell_game_details_stats layout, either inflating a new tree or wrapping an existing view.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellGameDetails;

public abstract class CellGameDetailsStatsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatTextView homeName;

  /**
   * Each stat field is the child binding of one included view_game_stats_row layout rather than a
   * plain view, so it has its own variables and its own rebind cycle.
   */
  @NonNull
  public final ViewGameStatsRowBinding stat1;

  @NonNull
  public final ViewGameStatsRowBinding stat2;

  @NonNull
  public final ViewGameStatsRowBinding stat3;

  @NonNull
  public final ViewGameStatsRowBinding stat4;

  @NonNull
  public final ViewGameStatsRowBinding stat5;

  @NonNull
  public final ViewGameStatsRowBinding stat6;

  @NonNull
  public final ViewGameStatsRowBinding stat7;

  @NonNull
  public final ViewGameStatsRowBinding stat8;

  @NonNull
  public final ViewGameStatsRowBinding stat9;

  @NonNull
  public final AppCompatTextView statsTypeName;

  @NonNull
  public final AppCompatTextView visitorName;

  @Bindable
  protected CellGameDetails.TeamStats mItem;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve, and the concrete
   * binding passes 9, one per stat row.
   */
  protected CellGameDetailsStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      AppCompatTextView homeName, ViewGameStatsRowBinding stat1, ViewGameStatsRowBinding stat2,
      ViewGameStatsRowBinding stat3, ViewGameStatsRowBinding stat4, ViewGameStatsRowBinding stat5,
      ViewGameStatsRowBinding stat6, ViewGameStatsRowBinding stat7, ViewGameStatsRowBinding stat8,
      ViewGameStatsRowBinding stat9, AppCompatTextView statsTypeName,
      AppCompatTextView visitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.homeName = homeName;
    this.stat1 = stat1;
    this.stat2 = stat2;
    this.stat3 = stat3;
    this.stat4 = stat4;
    this.stat5 = stat5;
    this.stat6 = stat6;
    this.stat7 = stat7;
    this.stat8 = stat8;
    this.stat9 = stat9;
    this.statsTypeName = statsTypeName;
    this.visitorName = visitorName;
  }

  /**
   * The implementation stores the stats and sets only its item dirty bit; the stat rows are not
   * touched by this call.
   */
  public abstract void setItem(@Nullable CellGameDetails.TeamStats item);

  @Nullable
  public CellGameDetails.TeamStats getItem() {
    return mItem;
  }

  @NonNull
  public static CellGameDetailsStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGameDetailsStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_game_details_stats under root, where a false attachToRoot means root only
    // supplies layout parameters.
    return ViewDataBinding.<CellGameDetailsStatsBinding>inflateInternal(inflater, R.layout.cell_game_details_stats, root, attachToRoot, component);
  }

  @NonNull
  public static CellGameDetailsStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGameDetailsStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<CellGameDetailsStatsBinding>inflateInternal(inflater, R.layout.cell_game_details_stats, null, false, component);
  }

  public static CellGameDetailsStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGameDetailsStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree from this layout instead of inflating one.
    return (CellGameDetailsStatsBinding)bind(component, view, R.layout.cell_game_details_stats);
  }
}
