/*
 * Declares the view handles of the fragment_team layout and static entry points that inflate or
 * bind it. The handles are a tab line, a CustomTabLayout and a ViewPager2. Overloads without a
 * component argument supply DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding with R.layout.fragment_team, and the library creates the concrete binding
 * that assigns these fields.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTeamBinding extends ViewDataBinding {
    @NonNull
    public final View tabLine;
    @NonNull
    public final com.lanmefen.pistons.widgets.CustomTabLayout tablayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;
    /**
     * A subclass passes each mapped view once. _localFieldCount sizes the base class's list of
     * observed fields.
     */
    protected FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View tabLine, com.lanmefen.pistons.widgets.CustomTabLayout tablayout,
        androidx.viewpager2.widget.ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLine = tabLine;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the view to root and using root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_team and returns its binding typed as this class.
        return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_team, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the returned root view is detached.
        return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, com.lanmefen.pistons.R.layout.fragment_team, null, false, component);
    }
    public static FragmentTeamBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing fragment_team view instead of inflating one.
        return (FragmentTeamBinding)bind(component, view, com.lanmefen.pistons.R.layout.fragment_team);
    }
}
