/*
 * Abstract binding for a profile menu cell: it exposes the name text view and the separator view
 * and holds a bindable VzMenuItem. A subclass implements setItem to store the item and schedule a
 * rebind, and getItem reads the field back. The static inflate and bind overloads create or attach
 * the binding for the cell_profile_menu layout, using DataBindingUtil's default component when
 * none is given.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.VzMenuItem;

public abstract class CellProfileMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View separator;

  /**
   * Protected so that the subclass's setItem can write it directly.
   */
  @Bindable
  protected VzMenuItem mItem;

  protected CellProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView name, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.separator = separator;
  }

  /**
   * Implementations must store the item and request a rebind; null is permitted.
   */
  public abstract void setItem(@Nullable VzMenuItem item);

  @Nullable
  public VzMenuItem getItem() {
    // Returns the last stored item, or null if none has been set.
    return mItem;
  }

  @NonNull
  public static CellProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellProfileMenuBinding>inflateInternal(inflater, R.layout.cell_profile_menu, root, attachToRoot, component);
  }

  @NonNull
  public static CellProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching for this overload.
    return ViewDataBinding.<CellProfileMenuBinding>inflateInternal(inflater, R.layout.cell_profile_menu, null, false, component);
  }

  public static CellProfileMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellProfileMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellProfileMenuBinding)bind(component, view, R.layout.cell_profile_menu);
  }
}
