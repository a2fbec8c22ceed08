/*
 * Creates or attaches the binding for the cell_more row layout and exposes its arrow image,
 * separator view and title text as fields, with the row's VzMenuItem held in mItem. The static
 * inflate and bind methods are the entry points: each overload without a component argument passes
 * DataBindingUtil's default component, and the deprecated overloads do the work through
 * ViewDataBinding. The item is written only through the abstract setItem, which the subclass
 * implements to schedule a rebind.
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

public abstract class CellMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Current row model, returned by getItem and read by the subclass on each binding pass; it
   * changes only through setItem.
   */
  @Bindable
  protected VzMenuItem mItem;

  protected CellMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, View separator, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.separator = separator;
    this.title = title;
  }

  /**
   * CellMoreBindingImpl implements this by storing the item, marking it dirty and requesting a
   * rebind.
   */
  public abstract void setItem(@Nullable VzMenuItem item);

  @Nullable
  public VzMenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static CellMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<CellMoreBinding>inflateInternal(inflater, R.layout.cell_more, root, attachToRoot, component);
  }

  @NonNull
  public static CellMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated with no parent layout parameters and
    // stays unattached.
    return ViewDataBinding.<CellMoreBinding>inflateInternal(inflater, R.layout.cell_more, null, false, component);
  }

  public static CellMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from cell_more and casts it to this type.
    return (CellMoreBinding)bind(component, view, R.layout.cell_more);
  }
}
