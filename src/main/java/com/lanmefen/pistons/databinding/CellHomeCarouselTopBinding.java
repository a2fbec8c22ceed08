/*
 * Gives typed access to the views of the cell_home_carousel_top layout: bottomBackground, a
 * DotsIndicator and a RecyclerView, each a public final field, with no bindable variables.
 * Instances come from static helpers: inflate builds a new view tree from the layout, while bind
 * wraps a tree that already exists. The short overloads fill in DataBindingUtil's default
 * component and delegate to the longer ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. Once created, the object serves as a holder of view
 * references.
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

public abstract class CellHomeCarouselTopBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final RecyclerView list;

  /**
   * Only stores the views it is handed, since finding them in the tree is the caller's job; the
   * first three arguments go straight to ViewDataBinding.
   */
  protected CellHomeCarouselTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBackground, DotsIndicator dots, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackground;
    this.dots = dots;
    this.list = list;
  }

  @NonNull
  public static CellHomeCarouselTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which makes this the usual entry point when a parent is
    // known; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeCarouselTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // not yet added to it.
    return ViewDataBinding.<CellHomeCarouselTopBinding>inflateInternal(inflater, R.layout.cell_home_carousel_top, root, attachToRoot, component);
  }

  @NonNull
  public static CellHomeCarouselTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeCarouselTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // in a container itself.
    return ViewDataBinding.<CellHomeCarouselTopBinding>inflateInternal(inflater, R.layout.cell_home_carousel_top, null, false, component);
  }

  public static CellHomeCarouselTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellHomeCarouselTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_home_carousel_top.
    return (CellHomeCarouselTopBinding)bind(component, view, R.layout.cell_home_carousel_top);
  }
}
