/*
 * Typed access to the name and value text views of the player stats layout, plus static inflate
 * and bind factories for it. The overloads without a component obtain DataBindingUtil's default
 * component and forward to the overload that takes one, so every path ends in inflateInternal or
 * the base bind.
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

public abstract class ViewPlayerStatsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView statsName;

  @NonNull
  public final AppCompatTextView statsValue;

  /**
   * A concrete subclass supplies both views already located in the layout; this constructor only
   * stores them and passes the local field count up.
   */
  protected ViewPlayerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView statsName, AppCompatTextView statsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsName = statsName;
    this.statsValue = statsValue;
  }

  @NonNull
  public static ViewPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_player_stats; root, if given, supplies layout parameters, and the new views
    // are added to it only when attachToRoot is true.
    return ViewDataBinding.<ViewPlayerStatsBinding>inflateInternal(inflater, R.layout.view_player_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ViewPlayerStatsBinding>inflateInternal(inflater, R.layout.view_player_stats, null, false, component);
  }

  @NonNull
  public static ViewPlayerStatsBinding bind(@NonNull View view) {
    // Default-component form of the bind overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from view_player_stats, creating it if none exists; a view
    // from another layout breaks the cast.
    return (ViewPlayerStatsBinding)bind(component, view, R.layout.view_player_stats);
  }
}
