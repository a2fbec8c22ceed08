/*
 * Gives typed access to the views of the cell_home_tabs layout: a CustomTabLayout, two TabItem
 * entries and the tabLine view, each a public final field, with no bindable variables. inflate
 * builds a new tree from the layout and bind wraps an existing one. Short overloads fill in
 * DataBindingUtil's default component and delegate to the long ones, which call ViewDataBinding
 * with this layout's id.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.CustomTabLayout;

public abstract class CellHomeTabsBinding extends ViewDataBinding {
  @NonNull
  public final View tabLine;

  @NonNull
  public final TabItem tabTheLatest;

  @NonNull
  public final TabItem tabTwitter;

  @NonNull
  public final CustomTabLayout tabs;

  /**
   * The four views are stored exactly as passed; the two TabItem arguments share a type, so
   * swapping them would still compile but give each field the other tab.
   */
  protected CellHomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tabLine, TabItem tabTheLatest, TabItem tabTwitter, CustomTabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLine = tabLine;
    this.tabTheLatest = tabTheLatest;
    this.tabTwitter = tabTwitter;
    this.tabs = tabs;
  }

  @NonNull
  public static CellHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent; with attachToRoot false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<CellHomeTabsBinding>inflateInternal(inflater, R.layout.cell_home_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static CellHomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root view itself.
    return ViewDataBinding.<CellHomeTabsBinding>inflateInternal(inflater, R.layout.cell_home_tabs, null, false, component);
  }

  public static CellHomeTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellHomeTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_home_tabs.
    return (CellHomeTabsBinding)bind(component, view, R.layout.cell_home_tabs);
  }
}
