/*
 * Exposes the views of the cell_player_news layout (date and title text views, an image and a
 * share button) together with one bindable MediaModel item. The static inflate methods create the
 * layout, and bind wraps a view that is already inflated. The overloads without a component
 * forward to the deprecated ones using DataBindingUtil.getDefaultComponent(). The data binding
 * library supplies the subclass that implements setItem.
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
import com.lanmefen.pistons.models.media.MediaModel;

public abstract class CellPlayerNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The subclass writes no item value to this view; callers reach it only through this field.
   */
  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Set through setItem. getItem returns the same reference, or null before any item is bound.
   */
  @Bindable
  protected MediaModel mItem;

  protected CellPlayerNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView date, AppCompatImageView image, AppCompatImageView shareButton,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.image = image;
    this.shareButton = shareButton;
    this.title = title;
  }

  public abstract void setItem(@Nullable MediaModel item);

  @Nullable
  public MediaModel getItem() {
    return mItem;
  }

  @NonNull
  public static CellPlayerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<CellPlayerNewsBinding>inflateInternal(inflater, R.layout.cell_player_news, root, attachToRoot, component);
  }

  @NonNull
  public static CellPlayerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellPlayerNewsBinding>inflateInternal(inflater, R.layout.cell_player_news, null, false, component);
  }

  public static CellPlayerNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPlayerNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works from this layout's id, so view must be the root of an inflated cell_player_news
    // layout.
    return (CellPlayerNewsBinding)bind(component, view, R.layout.cell_player_news);
  }
}
