/*
 * Declares the binding for the cell_home_contextual_menu_item layout: one image view field plus a
 * bindable item of type VzMenuItem. Reading the item goes through getItem, but writing it is left
 * abstract in setItem, so a subclass decides how a new item reaches the view. The static helpers
 * mirror each other: short overloads supply DataBindingUtil's default component and delegate, and
 * the long ones call ViewDataBinding with this layout's id.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.VzMenuItem;

public abstract class CellHomeContextualMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Last value passed to setItem; it stays null until one is set, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected VzMenuItem mItem;

  protected CellHomeContextualMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Callers use this rather than writing mItem, because the implementation also records that the
   * image must be redrawn and requests a rebind.
   */
  public abstract void setItem(@Nullable VzMenuItem item);

  @Nullable
  public VzMenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static CellHomeContextualMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeContextualMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent; with attachToRoot false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<CellHomeContextualMenuItemBinding>inflateInternal(inflater, R.layout.cell_home_contextual_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellHomeContextualMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeContextualMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent and not attached, so the caller places the returned root view itself.
    return ViewDataBinding.<CellHomeContextualMenuItemBinding>inflateInternal(inflater, R.layout.cell_home_contextual_menu_item, null, false, component);
  }

  public static CellHomeContextualMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellHomeContextualMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from cell_home_contextual_menu_item.
    return (CellHomeContextualMenuItemBinding)bind(component, view, R.layout.cell_home_contextual_menu_item);
  }
}
