/*
 * Holds thirteen final references into the fragment_overview layout. Eight of them are plain
 * views, such as the chart container, a RadioGroup with two AppCompatRadioButtons, a NumberPicker
 * and a ScrollView. The other five are nested bindings, and the views inside those included
 * layouts are reached through them. The static factories either inflate R.layout.fragment_overview
 * or bind an existing view of it, both through ViewDataBinding; the overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The class is abstract, so each instance is
 * a concrete subclass whose constructor supplies all thirteen references in a single call.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.game_flow_chart.GameFlowChartView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Base binding for the fragment_overview layout. gameInformation, gameStats, leaders, shotChart
 * and topMedia are the bindings of included layouts; the others are plain views. Instances come
 * from inflate or bind.
 */
public abstract class FragmentOverviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final RadioGroup chartSwitchButtons;

  @NonNull
  public final GameFlowChartView gameFlow;

  @NonNull
  public final AppCompatRadioButton gameFlowChartButton;

  @NonNull
  public final CellGameDetailsVenueCityBinding gameInformation;

  @NonNull
  public final CellGameDetailsStatsBinding gameStats;

  @NonNull
  public final CellGameDetailsTeamLeadersBinding leaders;

  @NonNull
  public final View line;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewShotChartBinding shotChart;

  @NonNull
  public final AppCompatRadioButton shotChartButton;

  @NonNull
  public final CellNbaMediaBinding topMedia;

  /**
   * The view arguments are assigned by position, so their order must match the casts in the
   * concrete constructor.
   */
  protected FragmentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chartContainer, RadioGroup chartSwitchButtons, GameFlowChartView gameFlow,
      AppCompatRadioButton gameFlowChartButton, CellGameDetailsVenueCityBinding gameInformation,
      CellGameDetailsStatsBinding gameStats, CellGameDetailsTeamLeadersBinding leaders, View line,
      NumberPicker picker, ScrollView scrollView, ViewShotChartBinding shotChart,
      AppCompatRadioButton shotChartButton, CellNbaMediaBinding topMedia) {
    // ViewDataBinding receives the component, the root and the observed-field count before any
    // view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument goes into the field of the same name. Nothing checks for null here, so the
    // @NonNull contract rests on the subclass that makes the call.
    this.chartContainer = chartContainer;
    this.chartSwitchButtons = chartSwitchButtons;
    this.gameFlow = gameFlow;
    this.gameFlowChartButton = gameFlowChartButton;
    this.gameInformation = gameInformation;
    this.gameStats = gameStats;
    this.leaders = leaders;
    this.line = line;
    this.picker = picker;
    this.scrollView = scrollView;
    this.shotChart = shotChart;
    this.shotChartButton = shotChartButton;
    this.topMedia = topMedia;
  }

  /**
   * Uses the default component set through DataBindingUtil. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is the one the other inflate overloads end in when a parent is given.
    // R.layout.fragment_overview fixes which layout is built.
    return ViewDataBinding.<FragmentOverviewBinding>inflateInternal(inflater, R.layout.fragment_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and continues in the two-argument overload, which inflates with
    // no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container, and the
    // caller must add it to a parent itself.
    return ViewDataBinding.<FragmentOverviewBinding>inflateInternal(inflater, R.layout.fragment_overview, null, false, component);
  }

  /**
   * The view must be the root of a fragment_overview layout.
   */
  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed in tells the library which binding to produce for the view, which is
    // why the result can be cast to this type.
    return (FragmentOverviewBinding)bind(component, view, R.layout.fragment_overview);
  }
}
