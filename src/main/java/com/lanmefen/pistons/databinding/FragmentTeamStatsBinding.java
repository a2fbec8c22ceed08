/*
 * Wraps the team stats screen's view tree as typed fields, so callers reach its views without id
 * lookups. Instances come from the static inflate and bind factories, which pass the layout
 * resource to the data binding library. That library creates the concrete subclass and fills these
 * fields through the protected constructor. Eight fields are child bindings for repeated stat
 * rows, not plain views. The rest are the scroll container, progress view, sponsor image, rankings
 * label, stats content container, table and top background.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.TeamStatsTable;

public abstract class FragmentTeamStatsBinding extends ViewDataBinding {

    /**
     * Only stores references; the superclass keeps the binding component, root view and count of
     * local observed fields, and the subclass picks that count.
     */
    protected FragmentTeamStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewTeamStatBinding assistStat, ViewTeamStatBinding blocksStat,
        ViewTeamStatBinding fieldGoalStat, ViewTeamStatBinding freeThrowStat,
        AppCompatTextView leagueRankings, ViewTeamStatBinding pointsStat, View progressView,
        ViewTeamStatBinding reboundsStat, ScrollView scroll, AppCompatImageView sponsorImage,
        ConstraintLayout statsContent, TeamStatsTable statsTable, ViewTeamStatBinding stealsStat,
        ViewTeamStatBinding threePointStat, View topBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistStat = assistStat;
        this.blocksStat = blocksStat;
        this.fieldGoalStat = fieldGoalStat;
        this.freeThrowStat = freeThrowStat;
        this.leagueRankings = leagueRankings;
        this.pointsStat = pointsStat;
        this.progressView = progressView;
        this.reboundsStat = reboundsStat;
        this.scroll = scroll;
        this.sponsorImage = sponsorImage;
        this.statsContent = statsContent;
        this.statsTable = statsTable;
        this.stealsStat = stealsStat;
        this.threePointStat = threePointStat;
        this.topBackground = topBackground;
    }

  /**
   * Each stat row field is a binding with its own pending state, so callers reach the row's views
   * through it rather than directly.
   */
  public final ViewTeamStatBinding assistStat;

  public final ViewTeamStatBinding blocksStat;

  public final ViewTeamStatBinding fieldGoalStat;

  public final ViewTeamStatBinding freeThrowStat;

  public final AppCompatTextView leagueRankings;

  public final ViewTeamStatBinding pointsStat;

  public final View progressView;

  public final ViewTeamStatBinding reboundsStat;

  public final ScrollView scroll;

  public final AppCompatImageView sponsorImage;

  public final ConstraintLayout statsContent;

  public final TeamStatsTable statsTable;

  public final ViewTeamStatBinding stealsStat;

  public final ViewTeamStatBinding threePointStat;

  public final View topBackground;

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this behaves like the deprecated overload with
    // that component passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root provides layout parameters, and the inflated view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTeamStatsBinding>inflateInternal(inflater, R.layout.fragment_team_stats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view is not attached anywhere and gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentTeamStatsBinding>inflateInternal(inflater, R.layout.fragment_team_stats, null, false, component);
  }

  public static FragmentTeamStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from the team stats layout; the library's result is cast to
    // this type.
    return (FragmentTeamStatsBinding)bind(component, view, R.layout.fragment_team_stats);
  }
}
