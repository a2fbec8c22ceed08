/*
 * Typed access to the player stats values layout: eleven text views for individual stat columns
 * and one plain View named line. Static factories inflate the layout or bind an existing view from
 * it, with overloads lacking a component filling in DataBindingUtil's default component. A
 * concrete subclass finds the twelve views and passes them to the constructor.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class ViewPlayerStatsValuesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ast;

  @NonNull
  public final AppCompatTextView dreb;

  @NonNull
  public final AppCompatTextView fgp;

  @NonNull
  public final AppCompatTextView ftp;

  @NonNull
  public final AppCompatTextView gp;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView min;

  @NonNull
  public final AppCompatTextView oreb;

  @NonNull
  public final AppCompatTextView pts;

  @NonNull
  public final AppCompatTextView reb;

  @NonNull
  public final AppCompatTextView stl;

  @NonNull
  public final AppCompatTextView tpp;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout; because eleven of them share one type, passing two views in swapped positions still
   * compiles but wires the wrong text views.
   */
  protected ViewPlayerStatsValuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ast, AppCompatTextView dreb, AppCompatTextView fgp, AppCompatTextView ftp,
      AppCompatTextView gp, View line, AppCompatTextView min, AppCompatTextView oreb,
      AppCompatTextView pts, AppCompatTextView reb, AppCompatTextView stl, AppCompatTextView tpp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ast = ast;
    this.dreb = dreb;
    this.fgp = fgp;
    this.ftp = ftp;
    this.gp = gp;
    this.line = line;
    this.min = min;
    this.oreb = oreb;
    this.pts = pts;
    this.reb = reb;
    this.stl = stl;
    this.tpp = tpp;
  }

  @NonNull
  public static ViewPlayerStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_player_stats_values; root is a real parent only when attachToRoot is true,
    // otherwise it only supplies layout parameters.
    return ViewDataBinding.<ViewPlayerStatsValuesBinding>inflateInternal(inflater, R.layout.view_player_stats_values, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerStatsValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is detached and takes no layout parameters from a
    // parent.
    return ViewDataBinding.<ViewPlayerStatsValuesBinding>inflateInternal(inflater, R.layout.view_player_stats_values, null, false, component);
  }

  @NonNull
  public static ViewPlayerStatsValuesBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsValuesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to a view inflated from view_player_stats_values, creating one if
    // needed; the cast fails for a view from another layout.
    return (ViewPlayerStatsValuesBinding)bind(component, view, R.layout.view_player_stats_values);
  }
}
