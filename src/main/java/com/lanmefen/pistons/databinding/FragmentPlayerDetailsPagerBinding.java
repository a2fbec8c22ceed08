/*
 * Declares the player details pager screen's binding type, whose single exposed view is a
 * ViewPager2. It offers inflate and bind overloads for fragment_player_details_pager, and the
 * shorter forms supply the default component from DataBindingUtil.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmefen.pistons.R;

public abstract class FragmentPlayerDetailsPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  /**
   * Keeps the pager view supplied by a concrete subclass, and passes the observed field count to
   * the base class.
   */
  protected FragmentPlayerDetailsPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static FragmentPlayerDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_player_details_pager into root, or only alongside it when attachToRoot is
    // false, and returns the binding.
    return ViewDataBinding.<FragmentPlayerDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_player_details_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerDetailsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view has no parent yet.
    return ViewDataBinding.<FragmentPlayerDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_player_details_pager, null, false, component);
  }

  public static FragmentPlayerDetailsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerDetailsPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view's layout is fragment_player_details_pager, since the result is cast to this
    // type.
    return (FragmentPlayerDetailsPagerBinding)bind(component, view, R.layout.fragment_player_details_pager);
  }
}
