/*
 * Creates or attaches the binding for the cell_paging_progress layout, whose only exposed view is
 * a ProgressBar. There is no bound variable, so the binding carries no model and no setter. The
 * static inflate and bind overloads without a component use DataBindingUtil's default component
 * and delegate to the deprecated overloads, which inflate or look up R.layout.cell_paging_progress
 * through ViewDataBinding.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class CellPagingProgressBinding extends ViewDataBinding {
  /**
   * The one progress view in the layout; nothing in this class changes its state.
   */
  @NonNull
  public final ProgressBar spinner;

  protected CellPagingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  @NonNull
  public static CellPagingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPagingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<CellPagingProgressBinding>inflateInternal(inflater, R.layout.cell_paging_progress, root, attachToRoot, component);
  }

  @NonNull
  public static CellPagingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPagingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so no parent layout parameters apply.
    return ViewDataBinding.<CellPagingProgressBinding>inflateInternal(inflater, R.layout.cell_paging_progress, null, false, component);
  }

  public static CellPagingProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPagingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from cell_paging_progress and casts it.
    return (CellPagingProgressBinding)bind(component, view, R.layout.cell_paging_progress);
  }
}
