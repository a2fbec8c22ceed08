/*
 * Holds typed references to the view_team_stats_left layout's views: a line view and name and
 * position text views. Callers fill the views directly through the public fields, because no
 * variables or setters are declared. The static inflate and bind methods give the layout id to
 * ViewDataBinding and return the binding it creates for that layout.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class ViewTeamStatsLeftBinding extends ViewDataBinding {
    /**
     * A plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView position;

    /**
     * name and position share a type, so the argument order must match the layout's views or each
     * field would point at the other view.
     */
    protected ViewTeamStatsLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View line, AppCompatTextView name, AppCompatTextView position) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.name = name;
        this.position = position;
    }

    /**
     * Inflates with the default component. When attachToRoot is true, the layout is added to root.
     */
    @NonNull
    public static ViewTeamStatsLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamStatsLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTeamStatsLeftBinding>inflateInternal(inflater, R.layout.view_team_stats_left, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attaches nothing.
     */
    @NonNull
    public static ViewTeamStatsLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamStatsLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTeamStatsLeftBinding>inflateInternal(inflater, R.layout.view_team_stats_left, null, false, component);
    }

    /**
     * Wraps an already inflated view_team_stats_left root, using the default component.
     */
    @NonNull
    public static ViewTeamStatsLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamStatsLeftBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTeamStatsLeftBinding)bind(component, view, R.layout.view_team_stats_left);
    }
}
