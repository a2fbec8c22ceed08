/*
 * Exposes the views of a standings conference-type cell: the text views conferenceName and
 * divisionName, a Guideline, and the text views w, l, gb, lTen and home. The class declares no
 * bindable variable or setter, so no data is pushed into these views through a binding variable.
 * All inflate and bind methods resolve to R.layout.cell_standings_conference_type. The deprecated
 * overloads take an explicit binding component, and the others pass the default one.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class CellStandingsConferenceTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView conferenceName;

  @NonNull
  public final AppCompatTextView divisionName;

  @NonNull
  public final AppCompatTextView gb;

  /**
   * A ConstraintLayout Guideline, held alongside the text views even though it draws nothing
   * itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView home;

  @NonNull
  public final AppCompatTextView l;

  @NonNull
  public final AppCompatTextView lTen;

  @NonNull
  public final AppCompatTextView w;

  /**
   * Arguments arrive in this order from the subclass, which pulls them from out-of-order slots of
   * its bindings array.
   */
  protected CellStandingsConferenceTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView conferenceName, AppCompatTextView divisionName,
      AppCompatTextView gb, Guideline guideline, AppCompatTextView home, AppCompatTextView l,
      AppCompatTextView lTen, AppCompatTextView w) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conferenceName = conferenceName;
    this.divisionName = divisionName;
    this.gb = gb;
    this.guideline = guideline;
    this.home = home;
    this.l = l;
    this.lTen = lTen;
    this.w = w;
  }

  /**
   * Uses the default DataBindingComponent and the given parent; with attachToRoot false the parent
   * only supplies layout parameters.
   */
  @NonNull
  public static CellStandingsConferenceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStandingsConferenceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellStandingsConferenceTypeBinding>inflateInternal(inflater, R.layout.cell_standings_conference_type, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static CellStandingsConferenceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStandingsConferenceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellStandingsConferenceTypeBinding>inflateInternal(inflater, R.layout.cell_standings_conference_type, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating one.
   */
  @NonNull
  public static CellStandingsConferenceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStandingsConferenceTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CellStandingsConferenceTypeBinding)bind(component, view, R.layout.cell_standings_conference_type);
  }
}
