/*
 * Gives typed access to three views of the cell_home_game_list layout, bottomSpace, line and a
 * RecyclerView, as public final fields, and holds no bindable variables. inflate creates a new
 * view tree from that layout and bind wraps one that already exists. The short overloads insert
 * DataBindingUtil's default component and delegate to the long ones, which call ViewDataBinding
 * with the layout id.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;

public abstract class CellHomeGameListBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  /**
   * Only stores the views handed in; the first three arguments go straight to ViewDataBinding, and
   * bottomSpace and line share a type, so their order matters.
   */
  protected CellHomeGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, View line, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.line = line;
    this.list = list;
  }

  @NonNull
  public static CellHomeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent; with attachToRoot false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<CellHomeGameListBinding>inflateInternal(inflater, R.layout.cell_home_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static CellHomeGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Created with no parent and not attached, so the caller adds the root view to a container
    // itself.
    return ViewDataBinding.<CellHomeGameListBinding>inflateInternal(inflater, R.layout.cell_home_game_list, null, false, component);
  }

  public static CellHomeGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellHomeGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_home_game_list.
    return (CellHomeGameListBinding)bind(component, view, R.layout.cell_home_game_list);
  }
}
