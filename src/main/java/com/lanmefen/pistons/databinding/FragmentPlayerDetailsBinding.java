/*
 * Declares the player details screen's binding type, which exposes its list and progress view. It
 * provides inflate and bind factories for fragment_player_details, and the overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;

public abstract class FragmentPlayerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View progressView;

  /**
   * Stores views that a concrete subclass has already found. The count argument sizes the base
   * class's observer slots.
   */
  protected FragmentPlayerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, View progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.progressView = progressView;
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_player_details, optionally attaching it to root, and returns the binding
    // for the inflated tree.
    return ViewDataBinding.<FragmentPlayerDetailsBinding>inflateInternal(inflater, R.layout.fragment_player_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<FragmentPlayerDetailsBinding>inflateInternal(inflater, R.layout.fragment_player_details, null, false, component);
  }

  public static FragmentPlayerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_player_details.
    return (FragmentPlayerDetailsBinding)bind(component, view, R.layout.fragment_player_details);
  }
}
