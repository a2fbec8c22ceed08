/*
 * Abstract binding for a profile action cell that holds one text view, actionButton. Every inflate
 * overload ends in inflateInternal with the cell_profile_action layout, and the bind overloads
 * attach to an existing view of that layout; overloads without a component use DataBindingUtil's
 * default component.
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

public abstract class CellProfileActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionButton;

  /**
   * The local field count goes unchanged to ViewDataBinding, and actionButton is assigned here
   * once.
   */
  protected CellProfileActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  @NonNull
  public static CellProfileActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellProfileActionBinding>inflateInternal(inflater, R.layout.cell_profile_action, root, attachToRoot, component);
  }

  @NonNull
  public static CellProfileActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view has no parent and is not attached.
    return ViewDataBinding.<CellProfileActionBinding>inflateInternal(inflater, R.layout.cell_profile_action, null, false, component);
  }

  public static CellProfileActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellProfileActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for a cell_profile_action view is of this type.
    return (CellProfileActionBinding)bind(component, view, R.layout.cell_profile_action);
  }
}
