/*
 * Gives typed access to the views of the cell_box_score_stats_header layout and to the
 * CellBoxScoreTeamData.Header shown in it. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * that layout. Each overload without a component passes DataBindingUtil.getDefaultComponent() on
 * to the overload that takes one. A subclass supplies setItem, which stores mItem and requests a
 * rebind; getItem only reads the field back.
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

public abstract class CellBoxScoreStatsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ast;

  @NonNull
  public final AppCompatTextView fg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView min;

  @NonNull
  public final AppCompatTextView pf;

  @NonNull
  public final AppCompatTextView pts;

  @NonNull
  public final AppCompatTextView reb;

  @NonNull
  public final AppCompatTextView tpt;

  /**
   * The implementation writes only to this view, filling it from the header's type string
   * resource; the other text views get no bound values.
   */
  @NonNull
  public final AppCompatTextView type;

  @Bindable
  protected CellBoxScoreTeamData.Header mItem;

  /**
   * The subclass looks up the views and passes them in, so each argument must be the view with the
   * matching id; the implementation passes 0 for _localFieldCount because it observes no fields.
   */
  protected CellBoxScoreStatsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ast, AppCompatTextView fg, Guideline guideline,
      AppCompatTextView min, AppCompatTextView pf, AppCompatTextView pts, AppCompatTextView reb,
      AppCompatTextView tpt, AppCompatTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ast = ast;
    this.fg = fg;
    this.guideline = guideline;
    this.min = min;
    this.pf = pf;
    this.pts = pts;
    this.reb = reb;
    this.tpt = tpt;
    this.type = type;
  }

  /**
   * Implementations store the value and request a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setItem(@Nullable CellBoxScoreTeamData.Header Item);

  @Nullable
  public CellBoxScoreTeamData.Header getItem() {
    return mItem;
  }

  @NonNull
  public static CellBoxScoreStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBoxScoreStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<CellBoxScoreStatsHeaderBinding>inflateInternal(inflater, R.layout.cell_box_score_stats_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellBoxScoreStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBoxScoreStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<CellBoxScoreStatsHeaderBinding>inflateInternal(inflater, R.layout.cell_box_score_stats_header, null, false, component);
  }

  public static CellBoxScoreStatsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBoxScoreStatsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built, so the view must come from
    // cell_box_score_stats_header for this cast to hold.
    return (CellBoxScoreStatsHeaderBinding)bind(component, view, R.layout.cell_box_score_stats_header);
  }
}
