/*
 * Binds one row of a team statistics comparison: a stat name between a home value and a visitor
 * value, positioned by two guidelines. The row's data is a single GameTeamStat held in mItem.
 * setItem is left to the subclass, which records the item and schedules the text update, while
 * getItem returns whatever was set last. The layout is created by inflating
 * R.layout.view_game_stats_row or by binding an existing view, with
 * DataBindingUtil.getDefaultComponent() filled in when no component is given.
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
import com.lanmefen.pistons.models.nba.team_stats.GameTeamStat;

public abstract class ViewGameStatsRowBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatTextView homeStatValue;

  @NonNull
  public final AppCompatTextView statName;

  @NonNull
  public final AppCompatTextView visitorStatValue;

  @Bindable
  protected GameTeamStat mItem;

  protected ViewGameStatsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, AppCompatTextView homeStatValue,
      AppCompatTextView statName, AppCompatTextView visitorStatValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.homeStatValue = homeStatValue;
    this.statName = statName;
    this.visitorStatValue = visitorStatValue;
  }

  /**
   * Implementations must store the item and request a rebind so that the three text views follow
   * it.
   */
  public abstract void setItem(@Nullable GameTeamStat item);

  @Nullable
  public GameTeamStat getItem() {
    // Returns null before any setItem call and after setItem(null).
    return mItem;
  }

  @NonNull
  public static ViewGameStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGameStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGameStatsRowBinding>inflateInternal(inflater, R.layout.view_game_stats_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGameStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGameStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, which suits an adapter that attaches the row itself.
    return ViewDataBinding.<ViewGameStatsRowBinding>inflateInternal(inflater, R.layout.view_game_stats_row, null, false, component);
  }

  public static ViewGameStatsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameStatsRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGameStatsRowBinding)bind(component, view, R.layout.view_game_stats_row);
  }
}
