/*
 * Creates or attaches the binding for the cell_play_by_play_event row and exposes a logo image, a
 * marker view and message, result and time texts as fields. It declares no bound variable, so the
 * binding has no model and nothing in it writes to these views; they have to be filled through the
 * fields. The static inflate and bind overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads, which inflate or look up
 * R.layout.cell_play_by_play_event through ViewDataBinding.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class CellPlayByPlayEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logo;

  /**
   * A plain View rather than a text or image, so any state it shows has to be set on the view
   * itself, for example through its visibility or background.
   */
  @NonNull
  public final View marker;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView result;

  @NonNull
  public final AppCompatTextView time;

  protected CellPlayByPlayEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, View marker, AppCompatTextView message, AppCompatTextView result,
      AppCompatTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.marker = marker;
    this.message = message;
    this.result = result;
    this.time = time;
  }

  @NonNull
  public static CellPlayByPlayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayByPlayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row stays
    // unattached.
    return ViewDataBinding.<CellPlayByPlayEventBinding>inflateInternal(inflater, R.layout.cell_play_by_play_event, root, attachToRoot, component);
  }

  @NonNull
  public static CellPlayByPlayEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayByPlayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated without parent layout parameters.
    return ViewDataBinding.<CellPlayByPlayEventBinding>inflateInternal(inflater, R.layout.cell_play_by_play_event, null, false, component);
  }

  public static CellPlayByPlayEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPlayByPlayEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from cell_play_by_play_event and casts it to
    // this type.
    return (CellPlayByPlayEventBinding)bind(component, view, R.layout.cell_play_by_play_event);
  }
}
