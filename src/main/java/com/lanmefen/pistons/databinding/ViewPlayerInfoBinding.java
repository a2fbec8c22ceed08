/*
 * Typed access to the two text views of the player info layout, plus static factories that either
 * inflate that layout or bind to a view already inflated from it. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates to the matching
 * overload that takes one.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class ViewPlayerInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView infoName;

  @NonNull
  public final AppCompatTextView statsValue;

  /**
   * Only stores the views handed in by a concrete subclass; the count of observed local fields
   * goes straight to the base class.
   */
  protected ViewPlayerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView infoName, AppCompatTextView statsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoName = infoName;
    this.statsValue = statsValue;
  }

  @NonNull
  public static ViewPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the component overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_player_info and returns the binding for it; with attachToRoot
    // false, root is used only for layout parameters, not as the new view's parent.
    return ViewDataBinding.<ViewPlayerInfoBinding>inflateInternal(inflater, R.layout.view_player_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ViewPlayerInfoBinding>inflateInternal(inflater, R.layout.view_player_info, null, false, component);
  }

  @NonNull
  public static ViewPlayerInfoBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from view_player_info; the cast holds only
    // for a view from that layout.
    return (ViewPlayerInfoBinding)bind(component, view, R.layout.view_player_info);
  }
}
