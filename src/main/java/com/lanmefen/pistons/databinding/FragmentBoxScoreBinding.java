/*
 * Declares the box score binding type. It holds four nested bindings from included layouts rather
 * than plain views: one team binding and one stats binding per side. The static inflate and bind
 * factories come in pairs. The ones without a component use DataBindingUtil's default and forward
 * to the ones that act on R.layout.fragment_box_score.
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

/**
 * The box score page: each team's name and logo above its stats, visitors first.
 */
public abstract class FragmentBoxScoreBinding extends ViewDataBinding {
  /**
   * The two team fields share CellBoxScoreTeamBinding and the two stats fields share
   * CellBoxScoreStatsBinding, so home and visitor differ only in which included instance each
   * field holds.
   */
  @NonNull
  public final CellBoxScoreTeamBinding homeNameLogo;

  @NonNull
  public final CellBoxScoreStatsBinding homeStats;

  @NonNull
  public final CellBoxScoreTeamBinding visitorNameLogo;

  @NonNull
  public final CellBoxScoreStatsBinding visitorStats;

  /**
   * The subclass passes 4 as the local field count: one watched slot per nested binding.
   */
  protected FragmentBoxScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CellBoxScoreTeamBinding homeNameLogo, CellBoxScoreStatsBinding homeStats,
      CellBoxScoreTeamBinding visitorNameLogo, CellBoxScoreStatsBinding visitorStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNameLogo = homeNameLogo;
    this.homeStats = homeStats;
    this.visitorNameLogo = visitorNameLogo;
    this.visitorStats = visitorStats;
  }

  @NonNull
  public static FragmentBoxScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentBoxScoreBinding>inflateInternal(inflater, R.layout.fragment_box_score, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentBoxScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, detached.
    return ViewDataBinding.<FragmentBoxScoreBinding>inflateInternal(inflater, R.layout.fragment_box_score, null, false,
        component);
  }

  public static FragmentBoxScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoxScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_box_score.
    return (FragmentBoxScoreBinding)bind(component, view, R.layout.fragment_box_score);
  }
}
