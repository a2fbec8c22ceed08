/*
 * Gives typed access to the views of the cell_box_score_stats_values layout and to the
 * CellBoxScoreTeamData.StatRow shown in it. The static inflate overloads build the layout by
 * resource id through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that
 * already exists. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * on to the overload that takes one. A subclass implements setItem to store mItem and schedule the
 * update, and getItem returns the stored field.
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
import com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData;

public abstract class CellBoxScoreStatsValuesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ast;

  @NonNull
  public final AppCompatTextView fg;

  @NonNull
  public final Guideline guideline;

  /**
   * A plain View rather than a text view; the implementation looks it up by id but binds nothing
   * to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView min;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView pf;

  @NonNull
  public final AppCompatTextView pts;

  @NonNull
  public final AppCompatTextView reb;

  @NonNull
  public final AppCompatTextView tpt;

  @Bindable
  protected CellBoxScoreTeamData.StatRow mItem;

  /**
   * The subclass finds each view and passes it in, so argument order must match the parameter
   * list; the implementation passes 0 for _localFieldCount.
   */
  protected CellBoxScoreStatsValuesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ast, AppCompatTextView fg, Guideline guideline,
      View line, AppCompatTextView min, AppCompatTextView name, AppCompatTextView number,
      AppCompatTextView pf, AppCompatTextView pts, AppCompatTextView reb, AppCompatTextView tpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ast = ast;
    this.fg = fg;
    this.guideline = guideline;
    this.line = line;
    this.min = min;
    this.name = name;
    this.number = number;
    this.pf = pf;
    this.pts = pts;
    this.reb = reb;
    this.tpt = tpt;
  }

  /**
   * Implementations store the row and request a rebind, so the text views update on the next
   * binding pass rather than during this call.
   */
  public abstract void setItem(@Nullable CellBoxScoreTeamData.StatRow Item);

  @Nullable
  public CellBoxScoreTeamData.StatRow getItem() {
    return mItem;
  }

  @NonNull
  public static CellBoxScoreStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBoxScoreStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<CellBoxScoreStatsValuesBinding>inflateInternal(inflater, R.layout.cell_box_score_stats_values, root, attachToRoot, component);
  }

  @NonNull
  public static CellBoxScoreStatsValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBoxScoreStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view stays detached and gets no parent layout
    // params.
    return ViewDataBinding.<CellBoxScoreStatsValuesBinding>inflateInternal(inflater, R.layout.cell_box_score_stats_values, null, false, component);
  }

  public static CellBoxScoreStatsValuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBoxScoreStatsValuesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built, so the view must come from
    // cell_box_score_stats_values for this cast to hold.
    return (CellBoxScoreStatsValuesBinding)bind(component, view, R.layout.cell_box_score_stats_values);
  }
}
