/*
 * Abstract binding for the profile top cell that exposes one image view, profileLogo, and no bound
 * variables. The inflate overloads all reach inflateInternal with the cell_profile_top layout, and
 * bind attaches to an existing view of that layout; overloads without a component fall back to
 * DataBindingUtil's default component.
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

import com.lanmefen.pistons.R;

public abstract class CellProfileTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView profileLogo;

  /**
   * profileLogo is final and is assigned only here, from the view passed in.
   */
  protected CellProfileTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView profileLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLogo = profileLogo;
  }

  @NonNull
  public static CellProfileTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellProfileTopBinding>inflateInternal(inflater, R.layout.cell_profile_top, root, attachToRoot, component);
  }

  @NonNull
  public static CellProfileTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is left unattached.
    return ViewDataBinding.<CellProfileTopBinding>inflateInternal(inflater, R.layout.cell_profile_top, null, false, component);
  }

  public static CellProfileTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellProfileTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the cell_profile_top layout.
    return (CellProfileTopBinding)bind(component, view, R.layout.cell_profile_top);
  }
}
