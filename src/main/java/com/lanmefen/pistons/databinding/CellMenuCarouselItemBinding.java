/*
 * Declares the binding for a menu carousel cell, which holds one image view and one bindable menu
 * item. The inflate methods create the layout together with its binding, and bind attaches to a
 * view already inflated from that layout. The subclass decides how the item becomes an image.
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

public abstract class CellMenuCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Menu item shown by the cell. It may be null, and the subclass reads it on each refresh.
   */
  @Bindable
  protected VzMenuItem mItem;

  protected CellMenuCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable VzMenuItem item);

  @Nullable
  public VzMenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static CellMenuCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here, and the layout id fixes which layout is created.
   */
  @NonNull
  @Deprecated
  public static CellMenuCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellMenuCarouselItemBinding>inflateInternal(inflater, R.layout.cell_menu_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellMenuCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMenuCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellMenuCarouselItemBinding>inflateInternal(inflater, R.layout.cell_menu_carousel_item, null, false, component);
  }

  /**
   * The view must come from the menu carousel cell layout, because the lookup is keyed by that
   * layout id.
   */
  public static CellMenuCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMenuCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellMenuCarouselItemBinding)bind(component, view, R.layout.cell_menu_carousel_item);
  }
}
