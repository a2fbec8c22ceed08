/*
 * Holds typed references to a gallery page's description text and its landscape and portrait image
 * views, plus a bindable photo item. Instances come from the static factories, which pass the page
 * layout to the data binding library. setItem is abstract, so a concrete subclass decides how an
 * item is stored and shown. getItem returns the protected field, which is null until something
 * assigns it.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.media.PhotoModel;

public abstract class PageGalleryBinding extends ViewDataBinding {

    protected PageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView description, AppCompatImageView landscapeImage,
        AppCompatImageView portraitImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.landscapeImage = landscapeImage;
        this.portraitImage = portraitImage;
    }

  public final AppCompatTextView description;

  public final AppCompatImageView landscapeImage;

  public final AppCompatImageView portraitImage;

  @Bindable
  protected PhotoModel mItem;

  public abstract void setItem(@Nullable PhotoModel item);

  @Nullable
  public PhotoModel getItem() {
    return mItem;
  }

  @NonNull
  public static PageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<PageGalleryBinding>inflateInternal(inflater, R.layout.page_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static PageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is not attached anywhere.
    return ViewDataBinding.<PageGalleryBinding>inflateInternal(inflater, R.layout.page_gallery, null, false, component);
  }

  public static PageGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the gallery page layout; the result is cast to this type.
    return (PageGalleryBinding)bind(component, view, R.layout.page_gallery);
  }
}
