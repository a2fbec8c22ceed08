/*
 * Typed entry point for the banner ad cell layout, exposing its AdView once inflated. Static
 * factories inflate cell_ads under an optional parent or bind an existing root. Each form without
 * a component forwards the default component, and the base class returns the implementation built
 * for this layout.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.lanmefen.pistons.R;

/**
 * A banner ad row in the home list.
 */
public abstract class CellAdsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * The AdView reference is final and is set from the view the implementation mapped.
   */
  protected CellAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  @NonNull
  public static CellAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated cell.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellAdsBinding>inflateInternal(inflater, R.layout.cell_ads, root,
        attachToRoot, component);
  }

  @NonNull
  public static CellAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell's root layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellAdsBinding>inflateInternal(inflater, R.layout.cell_ads, null, false,
        component);
  }

  /**
   * Expects the root of an inflated cell_ads view.
   */
  public static CellAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellAdsBinding)bind(component, view, R.layout.cell_ads);
  }
}
