/*
 * Exposes the profile and sponsor AppCompatImageViews of the toolbar_main_layout layout, through a
 * binding made either by inflating the layout or by binding an existing view. The overloads
 * without a component look up DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass R.layout.toolbar_main_layout to ViewDataBinding. The protected
 * constructor receives the two views after a subclass has located them.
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

import com.lanmefen.pistons.R;

/**
 * The main toolbar: the sponsor logo and the profile button.
 */
public abstract class ToolbarMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView profileButton;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  protected ToolbarMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView profileButton, AppCompatImageView sponsorLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileButton = profileButton;
    this.sponsorLogo = sponsorLogo;
  }

  @NonNull
  public static ToolbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the tree's top element.
    return ViewDataBinding.<ToolbarMainLayoutBinding>inflateInternal(inflater, R.layout.toolbar_main_layout, root,
        attachToRoot, component);
  }

  @NonNull
  public static ToolbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarMainLayoutBinding>inflateInternal(inflater, R.layout.toolbar_main_layout, null, false,
        component);
  }

  /**
   * Use this for a view already inflated from toolbar_main_layout; no new views are created.
   */
  public static ToolbarMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarMainLayoutBinding)bind(component, view, R.layout.toolbar_main_layout);
  }
}
