/*
 * Declares the roster screen's binding type, which exposes its list, progress view and sponsor
 * image. Its inflate and bind overloads all resolve to fragment_roster, and the variants without a
 * component pass DataBindingUtil's default component.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;

public abstract class FragmentRosterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View progressView;

  @NonNull
  public final AppCompatImageView sponsorImage;

  /**
   * Holds the three views handed over by a concrete subclass, after the base class has been set up
   * with the observed field count.
   */
  protected FragmentRosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, View progressView, AppCompatImageView sponsorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.progressView = progressView;
    this.sponsorImage = sponsorImage;
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and then goes through the full inflate overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_roster with the given parent and attach choice, and returns the binding
    // for the new views.
    return ViewDataBinding.<FragmentRosterBinding>inflateInternal(inflater, R.layout.fragment_roster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the result detached.
    return ViewDataBinding.<FragmentRosterBinding>inflateInternal(inflater, R.layout.fragment_roster, null, false, component);
  }

  public static FragmentRosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from fragment_roster.
    return (FragmentRosterBinding)bind(component, view, R.layout.fragment_roster);
  }
}
