/*
 * Declares the settings row binding: a title string kept in mTitle, plus references to an arrow
 * image, a separator view and the title text view. The static factories inflate or bind
 * R.layout.cell_settings through ViewDataBinding. The abstract setTitle leaves marking the change
 * and rebinding to the concrete subclass.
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

public abstract class CellSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView settingsTitle;

  /**
   * Written only by setTitle in the subclass and read by getTitle; it stays null until a title is
   * set.
   */
  @Bindable
  protected String mTitle;

  /**
   * The subclass passes the three views in this order from its bindings array; the separator is
   * typed as a plain View.
   */
  protected CellSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, View separator, AppCompatTextView settingsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.separator = separator;
    this.settingsTitle = settingsTitle;
  }

  /**
   * Uses the default DataBindingComponent; root may be null, and attachToRoot decides whether the
   * new row is added to it.
   */
  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellSettingsBinding>inflateInternal(inflater, R.layout.cell_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellSettingsBinding>inflateInternal(inflater, R.layout.cell_settings, null, false, component);
  }

  @NonNull
  public static CellSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellSettingsBinding)bind(component, view, R.layout.cell_settings);
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);
}
