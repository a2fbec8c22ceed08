/*
 * Typed handle onto the cell_home_carousel_middle layout, exposing a RecyclerView list and a
 * DotsIndicator. The layout declares no bound variables, so this class offers no item accessors,
 * and callers fill the list and the dots themselves. The inflate overloads build the layout with
 * its binding, and bind wraps a view of that layout that is already inflated. Calls without a
 * component forward DataBindingUtil's default one.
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
import com.lanmefen.pistons.widgets.DotsIndicator;

public abstract class CellHomeCarouselMiddleBinding extends ViewDataBinding {
  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final RecyclerView list;

  /**
   * Only the concrete binding calls this, with the two views already found in the inflated layout.
   */
  protected CellHomeCarouselMiddleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotsIndicator dots, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
    this.list = list;
  }

  @NonNull
  public static CellHomeCarouselMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHomeCarouselMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<CellHomeCarouselMiddleBinding>inflateInternal(inflater, R.layout.cell_home_carousel_middle, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellHomeCarouselMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHomeCarouselMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no parent layout parameters until a caller
    // adds it to a container.
    return ViewDataBinding.<CellHomeCarouselMiddleBinding>inflateInternal(inflater, R.layout.cell_home_carousel_middle, null, false, bindingComponent);
  }

  public static CellHomeCarouselMiddleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellHomeCarouselMiddleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated cell_home_carousel_middle layout for the cast to this
    // type to hold.
    return (CellHomeCarouselMiddleBinding)bind(bindingComponent, view, R.layout.cell_home_carousel_middle);
  }
}
