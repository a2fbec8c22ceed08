/*
 * Gives typed access to the image and title views of the cell_fan_zone layout and holds the
 * VzMenuItem shown in it. The static inflate overloads create the layout by resource id through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() on to the overload
 * that takes one. A subclass implements setItem, and getItem returns the stored field.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.VzMenuItem;

public abstract class CellFanZoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected VzMenuItem mItem;

  /**
   * The subclass passes in the views it looked up, in the parameter order.
   */
  protected CellFanZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * The subclass decides how the item reaches the image and title.
   */
  public abstract void setItem(@Nullable VzMenuItem Item);

  @Nullable
  public VzMenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static CellFanZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellFanZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<CellFanZoneBinding>inflateInternal(inflater, R.layout.cell_fan_zone, root, attachToRoot, component);
  }

  @NonNull
  public static CellFanZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellFanZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view stays detached and gets no parent layout params.
    return ViewDataBinding.<CellFanZoneBinding>inflateInternal(inflater, R.layout.cell_fan_zone, null, false, component);
  }

  public static CellFanZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellFanZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built, so the view must come from cell_fan_zone for
    // this cast to hold.
    return (CellFanZoneBinding)bind(component, view, R.layout.cell_fan_zone);
  }
}
