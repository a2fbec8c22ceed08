/*
 * Declares the view handles of the fragment_team_leaders layout and the static entry points that
 * inflate or bind it. The handles are a RecyclerView list, a progress view and a sponsor image.
 * Each overload without a component argument uses DataBindingUtil's default component and forwards
 * to its deprecated twin. The twin passes R.layout.fragment_team_leaders to ViewDataBinding, and
 * the library picks the concrete subclass that fills these final fields.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTeamLeadersBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final View progressView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sponsorImage;
    /**
     * The views come from a subclass's mapped array and are assigned once. _localFieldCount goes
     * to the base class for observed-field tracking.
     */
    protected FragmentTeamLeadersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list, View progressView,
        androidx.appcompat.widget.AppCompatImageView sponsorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.progressView = progressView;
        this.sponsorImage = sponsorImage;
    }
    public static FragmentTeamLeadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag are forwarded as given, so attachment stays the caller's
        // choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTeamLeadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the team leaders layout and returns its binding cast to this
        // type.
        return ViewDataBinding.<FragmentTeamLeadersBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_team_leaders, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTeamLeadersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTeamLeadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach flag produce a detached view.
        return ViewDataBinding.<FragmentTeamLeadersBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_team_leaders, null, false, component);
    }
    public static FragmentTeamLeadersBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTeamLeadersBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_team_leaders, casting the result to this
        // type.
        return (FragmentTeamLeadersBinding)bind(component, view, com.lanmefen.pistons.R.layout.fragment_team_leaders);
    }
}
