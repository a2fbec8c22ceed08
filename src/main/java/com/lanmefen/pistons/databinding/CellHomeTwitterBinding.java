/*
 * Declares the binding for the cell_home_twitter layout: ten public view fields and one bindable
 * item of type CellHomeData.Twitter. The constructor only stores views that the caller has already
 * found, and setItem is abstract, so pushing item data into those views is left to a subclass. The
 * static inflate and bind helpers create or wrap the view tree by the layout's id; the short
 * overloads add DataBindingUtil's default component and delegate to the long ones.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellHomeData;

public abstract class CellHomeTwitterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeQuote;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView openQuote;

  @NonNull
  public final AppCompatTextView publishedTime;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatImageView socialIcon;

  @NonNull
  public final AppCompatImageView videoIcon;

  /**
   * Last item passed to setItem; it is null until one is set, and getItem returns it unchanged.
   */
  @Bindable
  protected CellHomeData.Twitter mItem;

  /**
   * The ten views arrive in alphabetical order of their field names; a subclass must pass them in
   * exactly that order, since several share a type and a swap would still compile.
   */
  protected CellHomeTwitterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeQuote, AppCompatTextView comment, AppCompatImageView image,
      Guideline leftGuideline, ConstraintLayout mainLayout, AppCompatImageView openQuote,
      AppCompatTextView publishedTime, Guideline rightGuideline, AppCompatImageView socialIcon,
      AppCompatImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeQuote = closeQuote;
    this.comment = comment;
    this.image = image;
    this.leftGuideline = leftGuideline;
    this.mainLayout = mainLayout;
    this.openQuote = openQuote;
    this.publishedTime = publishedTime;
    this.rightGuideline = rightGuideline;
    this.socialIcon = socialIcon;
    this.videoIcon = videoIcon;
  }

  /**
   * Abstract because the implementation both stores the item and schedules the views to be
   * updated, so callers use this instead of writing mItem.
   */
  public abstract void setItem(@Nullable CellHomeData.Twitter item);

  @Nullable
  public CellHomeData.Twitter getItem() {
    return mItem;
  }

  @NonNull
  public static CellHomeTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent; when attachToRoot is false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<CellHomeTwitterBinding>inflateInternal(inflater, R.layout.cell_home_twitter, root, attachToRoot, component);
  }

  @NonNull
  public static CellHomeTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellHomeTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached: the caller adds the returned root view to a container itself.
    return ViewDataBinding.<CellHomeTwitterBinding>inflateInternal(inflater, R.layout.cell_home_twitter, null, false, component);
  }

  public static CellHomeTwitterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellHomeTwitterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_home_twitter.
    return (CellHomeTwitterBinding)bind(component, view, R.layout.cell_home_twitter);
  }
}
