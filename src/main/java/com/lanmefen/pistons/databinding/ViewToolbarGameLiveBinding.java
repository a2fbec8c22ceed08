/*
 * Base type for the live game banner's binding: it holds the item and offers static ways to
 * inflate view_toolbar_game_live or wrap a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones. Those do the work
 * through inflateInternal or bind. setItem is left to the subclass, which stores the value in
 * mItem and schedules a rebind.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.GameLiveToolbarViewData;

/**
 * The live game banner under the home toolbar. The variable item gives both teams' abbreviations,
 * logos and scores, and the status text.
 */
public abstract class ViewToolbarGameLiveBinding extends ViewDataBinding {
  protected ViewToolbarGameLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Holds the last value given to setItem. It may be null.
   */
  @Bindable
  protected GameLiveToolbarViewData mItem;

  public abstract void setItem(@Nullable GameLiveToolbarViewData item);

  @Nullable
  public GameLiveToolbarViewData getItem() {
    return mItem;
  }

  @NonNull
  public static ViewToolbarGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarGameLiveBinding>inflateInternal(inflater, R.layout.view_toolbar_game_live, root,
        attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarGameLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given layout parameters from one.
    return ViewDataBinding.<ViewToolbarGameLiveBinding>inflateInternal(inflater, R.layout.view_toolbar_game_live, null, false,
        component);
  }

  public static ViewToolbarGameLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarGameLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ViewToolbarGameLiveBinding)bind(component, view, R.layout.view_toolbar_game_live);
  }
}
