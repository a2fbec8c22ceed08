/*
 * Declares the single image handle of the fragment_splash layout and static entry points to
 * inflate or bind it. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass R.layout.fragment_splash to ViewDataBinding,
 * and the library builds the concrete binding that sets background.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView background;
    /**
     * The subclass passes in the mapped image view, and _localFieldCount sizes the base class's
     * observed-field tracking.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
    }
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only measured against
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_splash, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached view.
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_splash, null, false, component);
    }
    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (FragmentSplashBinding)bind(component, view, com.lanmefen.pistons.R.layout.fragment_splash);
    }
}
