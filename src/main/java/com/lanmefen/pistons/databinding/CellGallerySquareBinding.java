/*
 * Declares the binding for a square gallery cell, made of one public image view and a bindable
 * PhotoModel held in mItem, which the concrete binding fills through setItem. Every static inflate
 * and bind helper ends in ViewDataBinding with the cell_gallery_square layout, either creating a
 * new view tree or wrapping an existing one. The overloads without a component pass
 * DataBindingUtil's default component.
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
import com.lanmefen.pistons.models.media.PhotoModel;

public abstract class CellGallerySquareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @Bindable
  protected PhotoModel mItem;

  protected CellGallerySquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * The implementation stores the photo in mItem, sets its dirty bit and schedules a rebind, so
   * calling this is what refreshes the image.
   */
  public abstract void setItem(@Nullable PhotoModel item);

  @Nullable
  public PhotoModel getItem() {
    return mItem;
  }

  @NonNull
  public static CellGallerySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGallerySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<CellGallerySquareBinding>inflateInternal(inflater, R.layout.cell_gallery_square, root, attachToRoot, component);
  }

  @NonNull
  public static CellGallerySquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGallerySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CellGallerySquareBinding>inflateInternal(inflater, R.layout.cell_gallery_square, null, false, component);
  }

  public static CellGallerySquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGallerySquareBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from cell_gallery_square instead of inflating a new one.
    return (CellGallerySquareBinding)bind(component, view, R.layout.cell_gallery_square);
  }
}
