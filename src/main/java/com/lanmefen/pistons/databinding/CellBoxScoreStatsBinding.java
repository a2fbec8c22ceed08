/*
 * Declares the box score cell's typed view fields and the entry points that create or attach its
 * binding. Every inflate overload reaches inflateInternal with the cell_box_score_stats layout.
 * The overloads that take no component fill in DataBindingUtil's default component. bind casts
 * whatever binding the library returns for an already inflated view. Subclasses supply the three
 * views through the protected constructor.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;

/**
 * One team's box score: the starters, and the bench list that the button folds open.
 */
public abstract class CellBoxScoreStatsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found in the layout, and never null afterwards.
   */
  @NonNull
  public final RecyclerView benchList;

  @NonNull
  public final AppCompatImageView showBenchButton;

  @NonNull
  public final RecyclerView starterList;

  /**
   * The parameter order here fixes the order in which the implementation class must pass its
   * looked-up views.
   */
  protected CellBoxScoreStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView benchList, AppCompatImageView showBenchButton, RecyclerView starterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benchList = benchList;
    this.showBenchButton = showBenchButton;
    this.starterList = starterList;
  }

  @NonNull
  public static CellBoxScoreStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that need no custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBoxScoreStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<CellBoxScoreStatsBinding>inflateInternal(inflater, R.layout.cell_box_score_stats, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellBoxScoreStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBoxScoreStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view has no parent until the caller places it.
    return ViewDataBinding.<CellBoxScoreStatsBinding>inflateInternal(inflater, R.layout.cell_box_score_stats, null, false,
        component);
  }

  public static CellBoxScoreStatsBinding bind(@NonNull View view) {
    // Expects a view that was inflated from cell_box_score_stats.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBoxScoreStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's binding is of another layout's type.
    return (CellBoxScoreStatsBinding)bind(component, view, R.layout.cell_box_score_stats);
  }
}
