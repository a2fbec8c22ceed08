/*
 * Gives typed access to the views of the fragment_gallery layout, stored as final fields, plus
 * static factories that build a binding over that layout. The three- and one-argument inflate
 * forms fill in DataBindingUtil's default component and pass on to the overloads that take one.
 * Those in turn call ViewDataBinding.inflateInternal with R.layout.fragment_gallery. Both bind
 * forms end in ViewDataBinding.bind with the same layout id. getItem only reads mItem, so it
 * returns null until something assigns a model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.media.MediaModel;

/**
 * Base binding for the fragment_gallery layout. The MediaModel in mItem gives the title and the
 * date; the back and share buttons and the photo grid are plain views. Instances come from inflate
 * or bind.
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected MediaModel mItem;

  /**
   * Protected, so only a concrete subclass builds it; _localFieldCount goes straight to
   * ViewDataBinding, and each view is assigned once here.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView date, RecyclerView list,
      AppCompatImageView shareButton, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.date = date;
    this.list = list;
    this.shareButton = shareButton;
    this.title = title;
  }

  /**
   * Abstract here, so how a new model reaches mItem and the title and date views is up to the
   * concrete subclass.
   */
  public abstract void setItem(@Nullable MediaModel item);

  @Nullable
  public MediaModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a container until the caller
    // adds it to one.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  /**
   * The view must be the root of a fragment_gallery layout.
   */
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is a fragment_gallery root, so that the binding made for
    // it is a FragmentGalleryBinding.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
