/*
 * Creates or attaches the binding for the cell_nba_media row and exposes its views as fields: a
 * date-and-author text, a main image, a media-type icon, a share button, a title, a video icon and
 * two guidelines. The row's MediaModel sits in mItem, is returned by getItem and is written only
 * through the abstract setItem in the subclass. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * look up R.layout.cell_nba_media through ViewDataBinding.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.media.MediaModel;

public abstract class CellNbaMediaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateAuthor;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The two guidelines only position other views; the binding writes nothing to them.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final AppCompatImageView mediaType;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * The share button is exposed here but is not written by the binding pass, so any click handling
   * has to be attached by the code holding this binding.
   */
  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView videoIcon;

  /**
   * Row model read on each binding pass to fill the text, image and icons; null leaves every bound
   * value at its default.
   */
  @Bindable
  protected MediaModel mItem;

  protected CellNbaMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateAuthor, AppCompatImageView image, Guideline leftGuideline,
      AppCompatImageView mediaType, Guideline rightGuideline, AppCompatImageView shareButton,
      AppCompatTextView title, AppCompatImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateAuthor = dateAuthor;
    this.image = image;
    this.leftGuideline = leftGuideline;
    this.mediaType = mediaType;
    this.rightGuideline = rightGuideline;
    this.shareButton = shareButton;
    this.title = title;
    this.videoIcon = videoIcon;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a pass that refreshes all the bound
   * views.
   */
  public abstract void setItem(@Nullable MediaModel item);

  @Nullable
  public MediaModel getItem() {
    return mItem;
  }

  @NonNull
  public static CellNbaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNbaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the inflated row is not
    // added to it.
    return ViewDataBinding.<CellNbaMediaBinding>inflateInternal(inflater, R.layout.cell_nba_media, root, attachToRoot, component);
  }

  @NonNull
  public static CellNbaMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNbaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so no parent layout parameters are applied.
    return ViewDataBinding.<CellNbaMediaBinding>inflateInternal(inflater, R.layout.cell_nba_media, null, false, component);
  }

  public static CellNbaMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNbaMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from cell_nba_media and casts it.
    return (CellNbaMediaBinding)bind(component, view, R.layout.cell_nba_media);
  }
}
