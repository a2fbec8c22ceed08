/*
 * Holds typed references to the gallery pager layout's views and offers static factories that
 * either inflate that layout or attach to a copy that is already inflated. Each factory without a
 * component argument passes the library's default component to its deprecated twin. That twin
 * calls the base class, which returns the generated implementation matching the layout variant
 * that was inflated, portrait or landscape. Both variants fill the same two fields, so callers
 * never need to know which one they got.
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

/**
 * The full-screen photo pager: a snapping horizontal list of pages and the dots under it. The
 * portrait and landscape layouts have the same fields.
 */
public abstract class ActivityGalleryPagerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; it is the view mapped under the
   * dots_indicator id.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView pager;

  /**
   * The views come from the implementation's mapping of the tree; _localFieldCount is how many
   * observable fields that implementation watches, zero for both gallery variants.
   */
  protected ActivityGalleryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, RecyclerView pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.pager = pager;
  }

  @NonNull
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryPagerBinding>inflateInternal(inflater, R.layout.activity_gallery_pager, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own root layout parameters are not applied until a
    // caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryPagerBinding>inflateInternal(inflater, R.layout.activity_gallery_pager, null, false,
        component);
  }

  /**
   * Expects the root view of an inflated activity_gallery_pager, since the library looks the
   * binding up by that layout before the result is cast.
   */
  public static ActivityGalleryPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGalleryPagerBinding)bind(component, view, R.layout.activity_gallery_pager);
  }
}
