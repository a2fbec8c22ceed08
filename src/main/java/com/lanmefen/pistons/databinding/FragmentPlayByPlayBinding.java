/*
 * Declares the play-by-play screen's binding type, which exposes its label selector, divider line
 * and list. Its static inflate and bind overloads all end in ViewDataBinding calls for
 * fragment_play_by_play. The overloads without a component argument supply DataBindingUtil's
 * default component.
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
import com.lanmefen.pistons.widgets.LabelSelector;

public abstract class FragmentPlayByPlayBinding extends ViewDataBinding {
  @NonNull
  public final LabelSelector labels;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  /**
   * Receives views already located by a concrete subclass. _localFieldCount sets how many observed
   * fields the base class tracks.
   */
  protected FragmentPlayByPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelSelector labels, View line, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labels = labels;
    this.line = line;
    this.list = list;
  }

  @NonNull
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_play_by_play and returns its binding. When attachToRoot is true, the new
    // views are added to root.
    return ViewDataBinding.<FragmentPlayByPlayBinding>inflateInternal(inflater, R.layout.fragment_play_by_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayByPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied, and the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<FragmentPlayByPlayBinding>inflateInternal(inflater, R.layout.fragment_play_by_play, null, false, component);
  }

  public static FragmentPlayByPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayByPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_play_by_play. Other layouts yield a different
    // binding type.
    return (FragmentPlayByPlayBinding)bind(component, view, R.layout.fragment_play_by_play);
  }
}
