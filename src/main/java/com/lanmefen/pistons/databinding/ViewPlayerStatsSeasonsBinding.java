/*
 * Typed access to a year text view, a team text view and a plain View named line from the player
 * stats seasons layout. Static factories either inflate that layout or bind a view already
 * inflated from it. Each overload that lacks a component argument supplies DataBindingUtil's
 * default component and calls its counterpart.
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

public abstract class ViewPlayerStatsSeasonsBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView team;

  @NonNull
  public final AppCompatTextView year;

  /**
   * The constructor stores three views located by a concrete subclass; line is typed as a plain
   * View rather than a text view, so only View methods are available on it.
   */
  protected ViewPlayerStatsSeasonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, AppCompatTextView team, AppCompatTextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.team = team;
    this.year = year;
  }

  @NonNull
  public static ViewPlayerStatsSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_player_stats_seasons; root only lends layout parameters unless attachToRoot is
    // true, in which case the new views are also added to it.
    return ViewDataBinding.<ViewPlayerStatsSeasonsBinding>inflateInternal(inflater, R.layout.view_player_stats_seasons, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerStatsSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, nothing attached.
    return ViewDataBinding.<ViewPlayerStatsSeasonsBinding>inflateInternal(inflater, R.layout.view_player_stats_seasons, null, false, component);
  }

  @NonNull
  public static ViewPlayerStatsSeasonsBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsSeasonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from view_player_stats_seasons; the cast
    // assumes that layout.
    return (ViewPlayerStatsSeasonsBinding)bind(component, view, R.layout.view_player_stats_seasons);
  }
}
