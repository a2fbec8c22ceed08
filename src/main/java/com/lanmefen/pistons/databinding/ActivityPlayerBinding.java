/*
 * Typed entry point for the video player layout, exposing its player view and the progress view
 * that sits beside it. The static factories inflate activity_player or bind an existing root.
 * Forms without a component forward the default component to the deprecated ones, which call into
 * the base class. The returned instance is the generated implementation, which fills both fields
 * from its mapped view array.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lanmefen.pistons.R;

/**
 * The video player screen: the player view and the progress view shown until playback is ready.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Typed only as View, so callers can change its visibility but cannot reach widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View progressView;

  /**
   * Both references are final and come from the implementation's mapping of the tree.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledPlayerView playerView, View progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.progressView = progressView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the view detached, and root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are left for the caller's
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false,
        component);
  }

  /**
   * Expects the root of an inflated activity_player; the library finds the binding by that layout
   * before the cast.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
