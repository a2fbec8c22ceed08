/*
 * Holds typed references to the ten views of the cell_standings_values layout and the
 * CellStandingsData.Values item shown in one standings row. Every static inflate and bind overload
 * ends in ViewDataBinding with R.layout.cell_standings_values, so the caller gets whatever
 * concrete subclass the binding framework maps to that layout. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The item goes in through the abstract setItem, which
 * the subclass implements to schedule a rebind, and getItem just returns the stored field.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellStandingsData;

public abstract class CellStandingsValuesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView gb;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView home;

  @NonNull
  public final AppCompatTextView l;

  @NonNull
  public final AppCompatTextView lTen;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView ranking;

  @NonNull
  public final AppCompatImageView teamLogo;

  @NonNull
  public final AppCompatTextView teamName;

  @NonNull
  public final AppCompatTextView w;

  @Bindable
  protected CellStandingsData.Values mItem;

  /**
   * The views arrive already looked up and cast by the subclass from its bindings array.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected CellStandingsValuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView gb, Guideline guideline, AppCompatTextView home, AppCompatTextView l,
      AppCompatTextView lTen, View line, AppCompatTextView ranking, AppCompatImageView teamLogo,
      AppCompatTextView teamName, AppCompatTextView w) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gb = gb;
    this.guideline = guideline;
    this.home = home;
    this.l = l;
    this.lTen = lTen;
    this.line = line;
    this.ranking = ranking;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.w = w;
  }

  /**
   * A null item is accepted. The row then shows empty texts and a hidden divider once the rebind
   * runs.
   */
  public abstract void setItem(@Nullable CellStandingsData.Values item);

  @Nullable
  public CellStandingsData.Values getItem() {
    return mItem;
  }

  @NonNull
  public static CellStandingsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStandingsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, so the overload without a component is the one to call.
    return (CellStandingsValuesBinding)ViewDataBinding.<CellStandingsValuesBinding>inflateInternal(inflater, R.layout.cell_standings_values, root, attachToRoot, component);
  }

  @NonNull
  public static CellStandingsValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStandingsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return (CellStandingsValuesBinding)ViewDataBinding.<CellStandingsValuesBinding>inflateInternal(inflater, R.layout.cell_standings_values, null, false, component);
  }

  @NonNull
  public static CellStandingsValuesBinding bind(@NonNull View view) {
    // Wraps a view hierarchy already inflated from cell_standings_values instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStandingsValuesBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellStandingsValuesBinding)bind(component, view, R.layout.cell_standings_values);
  }
}
