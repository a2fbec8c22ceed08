/*
 * Holds typed references to the four views of the view_team_stat layout: a background view and
 * ranking, name and value text views. No variables or setters are declared, so callers write to
 * the views directly through the public fields. Instances come from the static inflate and bind
 * methods. These pass the layout id to ViewDataBinding and return the binding it makes for that
 * layout.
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

public abstract class ViewTeamStatBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View background;

    @NonNull
    public final AppCompatTextView ranking;

    @NonNull
    public final AppCompatTextView statName;

    @NonNull
    public final AppCompatTextView statValue;

    /**
     * The arguments follow the field order. statName and statValue share a type, so swapping them
     * would still compile but would bind the wrong views.
     */
    protected ViewTeamStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View background, AppCompatTextView ranking, AppCompatTextView statName,
            AppCompatTextView statValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.ranking = ranking;
        this.statName = statName;
        this.statValue = statValue;
    }

    /**
     * Inflates with the default component. When attachToRoot is true, the layout is added to root.
     */
    @NonNull
    public static ViewTeamStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTeamStatBinding>inflateInternal(inflater, R.layout.view_team_stat, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no layout parameters are taken from one.
     */
    @NonNull
    public static ViewTeamStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTeamStatBinding>inflateInternal(inflater, R.layout.view_team_stat, null, false, component);
    }

    /**
     * Wraps an already inflated view_team_stat root, using the default component.
     */
    @NonNull
    public static ViewTeamStatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamStatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTeamStatBinding)bind(component, view, R.layout.view_team_stat);
    }
}
