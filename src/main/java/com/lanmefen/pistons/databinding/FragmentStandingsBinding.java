/*
 * Declares the view handles of the fragment_standings layout and static entry points to inflate or
 * bind it. The handles are a RecyclerView list, a progress view and a sponsor image. Every
 * overload that lacks a component fills in DataBindingUtil's default component and calls its
 * deprecated twin. The twin hands R.layout.fragment_standings to ViewDataBinding, and the library
 * returns the concrete subclass that fills these fields.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStandingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final View progressView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sponsorImage;
    /**
     * Each field is final and set once from the views a subclass mapped. _localFieldCount tells
     * the base class how many fields it observes.
     */
    protected FragmentStandingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list, View progressView,
        androidx.appcompat.widget.AppCompatImageView sponsorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.progressView = progressView;
        this.sponsorImage = sponsorImage;
    }
    public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged, so the caller decides whether the view is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the standings layout and returns its binding cast to this type.
        return ViewDataBinding.<FragmentStandingsBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_standings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is returned detached.
        return ViewDataBinding.<FragmentStandingsBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_standings, null, false, component);
    }
    public static FragmentStandingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStandingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from fragment_standings.
        return (FragmentStandingsBinding)bind(component, view, com.lanmefen.pistons.R.layout.fragment_standings);
    }
}
