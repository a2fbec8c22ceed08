/*
 * Gives typed access to the views of the fragment_article_details layout, plus the MediaModel item
 * bound to them. The views include back and share buttons, an image, title and date texts, a
 * divider line, and a TypeFaceWebview for the description inside a ScrollView. The item sits in a
 * @Bindable field that the abstract setItem implementation writes, and getItem returns it
 * unchanged. Every static inflate and bind overload resolves through ViewDataBinding with
 * R.layout.fragment_article_details, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.media.MediaModel;
import com.lanmefen.pistons.widgets.TypeFaceWebview;

public abstract class FragmentArticleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView date;

  /**
   * Typed as the app's TypeFaceWebview, so callers use its own API directly rather than a plain
   * text view.
   */
  @NonNull
  public final TypeFaceWebview description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View line;

  /**
   * The scroll container holding the article content, exposed so callers can control scrolling
   * directly.
   */
  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected MediaModel mItem;

  /**
   * Stores the views passed in by the framework, already cast to the types of these fields.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentArticleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, AppCompatTextView date,
      TypeFaceWebview description, AppCompatImageView image, View line, ScrollView scrollLayout,
      AppCompatImageView shareButton, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.date = date;
    this.description = description;
    this.image = image;
    this.line = line;
    this.scrollLayout = scrollLayout;
    this.shareButton = shareButton;
    this.title = title;
  }

  /**
   * Accepts null. The subclass stores the item and schedules a rebind instead of updating views
   * immediately.
   */
  public abstract void setItem(@Nullable MediaModel item);

  @Nullable
  public MediaModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, so the overload without a component is the one to use.
    return (FragmentArticleDetailsBinding)ViewDataBinding.<FragmentArticleDetailsBinding>inflateInternal(inflater, R.layout.fragment_article_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root, for
    // example when returning it from a fragment.
    return (FragmentArticleDetailsBinding)ViewDataBinding.<FragmentArticleDetailsBinding>inflateInternal(inflater, R.layout.fragment_article_details, null, false, component);
  }

  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_article_details rather than inflating a new one.
    return (FragmentArticleDetailsBinding)bind(component, view, R.layout.fragment_article_details);
  }
}
