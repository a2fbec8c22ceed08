/*
 * Typed access to the views of the points table layout: a logo image and name text for the home
 * and the visitor side, a RecyclerView named list, a Guideline, and a plain View named bottomLine.
 * Static factories inflate that layout or bind a view already inflated from it. Overloads without
 * a component argument supply DataBindingUtil's default component and forward to the versions that
 * take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;

public abstract class ViewPointsTableBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatTextView homeName;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView visitorLogo;

  @NonNull
  public final AppCompatTextView visitorName;

  /**
   * Parameters come in alphabetical field order; homeLogo and visitorLogo share a type, as do
   * homeName and visitorName, so a concrete subclass must keep home and visitor in their own
   * positions.
   */
  protected ViewPointsTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, Guideline guideline, AppCompatImageView homeLogo, AppCompatTextView homeName,
      RecyclerView list, AppCompatImageView visitorLogo, AppCompatTextView visitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.guideline = guideline;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.list = list;
    this.visitorLogo = visitorLogo;
    this.visitorName = visitorName;
  }

  @NonNull
  public static ViewPointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_points_table; root only provides layout parameters unless attachToRoot is
    // true, when the inflated views are also added to it.
    return ViewDataBinding.<ViewPointsTableBinding>inflateInternal(inflater, R.layout.view_points_table, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPointsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ViewPointsTableBinding>inflateInternal(inflater, R.layout.view_points_table, null, false, component);
  }

  @NonNull
  public static ViewPointsTableBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPointsTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives the binding for a view inflated from view_points_table, creating it on first use; the
    // cast assumes that layout.
    return (ViewPointsTableBinding)bind(component, view, R.layout.view_points_table);
  }
}
