/*
 * Holds typed references to the web browser layout's views: a web view, a progress view, and a
 * navigation bar background with back, forward, refresh and share buttons. It also holds an
 * included toolbar binding. Instances come from the static inflate and bind factories, which pass
 * the layout resource to the data binding library. The library creates the concrete subclass and
 * fills these fields through the protected constructor.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class FragmentWebBrowserBinding extends ViewDataBinding {

    /**
     * Only assigns fields; the subclass chooses the local field count.
     */
    protected FragmentWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView navBack, View navBg, AppCompatImageView navForward,
        AppCompatImageView navRefresh, AppCompatImageView navShare, View progressView,
        ToolbarSecondLayoutBinding toolbar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.navBg = navBg;
        this.navForward = navForward;
        this.navRefresh = navRefresh;
        this.navShare = navShare;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.webview = webview;
    }

  public final AppCompatImageView navBack;

  public final View navBg;

  public final AppCompatImageView navForward;

  public final AppCompatImageView navRefresh;

  public final AppCompatImageView navShare;

  public final View progressView;

  /**
   * A child binding for the included toolbar, not a plain view; it has its own pending state.
   */
  public final ToolbarSecondLayoutBinding toolbar;

  public final WebView webview;

  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentWebBrowserBinding>inflateInternal(inflater, R.layout.fragment_web_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is neither attached nor given container layout parameters.
    return ViewDataBinding.<FragmentWebBrowserBinding>inflateInternal(inflater, R.layout.fragment_web_browser, null, false, component);
  }

  public static FragmentWebBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the web browser layout; the result is cast to this type.
    return (FragmentWebBrowserBinding)bind(component, view, R.layout.fragment_web_browser);
  }
}
