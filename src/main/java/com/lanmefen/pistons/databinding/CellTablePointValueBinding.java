/*
 * Base binding for cell_table_point_value, whose single bound value is a string. The string is
 * kept in a @Bindable field that the abstract setValue implementation writes and getValue returns.
 * Every static inflate and bind overload resolves through ViewDataBinding with
 * R.layout.cell_table_point_value, using DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class CellTablePointValueBinding extends ViewDataBinding {
  /**
   * Read by getValue and by the subclass during binding. A null value shows as empty text.
   */
  @Bindable
  protected String mValue;

  /**
   * There are no view fields to store, so the constructor only forwards to ViewDataBinding.
   */
  protected CellTablePointValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass records the value and requests a rebind, so the view updates later rather than
   * inside this call.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static CellTablePointValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTablePointValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CellTablePointValueBinding)ViewDataBinding.<CellTablePointValueBinding>inflateInternal(inflater, R.layout.cell_table_point_value, root, attachToRoot, component);
  }

  @NonNull
  public static CellTablePointValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTablePointValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must place the root view.
    return (CellTablePointValueBinding)ViewDataBinding.<CellTablePointValueBinding>inflateInternal(inflater, R.layout.cell_table_point_value, null, false, component);
  }

  @NonNull
  public static CellTablePointValueBinding bind(@NonNull View view) {
    // Reuses a view hierarchy already inflated from cell_table_point_value instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTablePointValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellTablePointValueBinding)bind(component, view, R.layout.cell_table_point_value);
  }
}
