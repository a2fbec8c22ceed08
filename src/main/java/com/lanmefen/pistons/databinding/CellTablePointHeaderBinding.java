/*
 * Base binding for cell_table_point_header, a layout whose only bound value is a title string. The
 * title lives in a @Bindable field that the abstract setTitle implementation writes and getTitle
 * returns. Every static inflate and bind overload resolves through ViewDataBinding with
 * R.layout.cell_table_point_header, and the overloads without a component use DataBindingUtil's
 * default component.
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

public abstract class CellTablePointHeaderBinding extends ViewDataBinding {
  /**
   * Read by getTitle and by the subclass when it binds. Null is allowed and leaves the text empty.
   */
  @Bindable
  protected String mTitle;

  /**
   * No view fields are exposed, so the constructor only forwards its arguments to ViewDataBinding.
   */
  protected CellTablePointHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the title and schedules a rebind rather than updating the view at once.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CellTablePointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTablePointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CellTablePointHeaderBinding)ViewDataBinding.<CellTablePointHeaderBinding>inflateInternal(inflater, R.layout.cell_table_point_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellTablePointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTablePointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent, so the caller must add the returned root itself.
    return (CellTablePointHeaderBinding)ViewDataBinding.<CellTablePointHeaderBinding>inflateInternal(inflater, R.layout.cell_table_point_header, null, false, component);
  }

  @NonNull
  public static CellTablePointHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from cell_table_point_header instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTablePointHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellTablePointHeaderBinding)bind(component, view, R.layout.cell_table_point_header);
  }
}
