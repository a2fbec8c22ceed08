/*
 * Holds typed references to the view_teams_stats_values layout: twelve text views and one line
 * view. Callers set each text view directly through the public fields, since no variables or
 * setters are declared. The static inflate and bind methods pass the layout id to ViewDataBinding
 * and return the binding it creates for that layout.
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

public abstract class ViewTeamsStatsValuesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView ast;

    @NonNull
    public final AppCompatTextView dreb;

    @NonNull
    public final AppCompatTextView fgp;

    @NonNull
    public final AppCompatTextView ftp;

    @NonNull
    public final AppCompatTextView g;

    /**
     * The only field typed as a plain View rather than a text view.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView oreb;

    @NonNull
    public final AppCompatTextView pf;

    @NonNull
    public final AppCompatTextView pts;

    @NonNull
    public final AppCompatTextView reb;

    @NonNull
    public final AppCompatTextView stl;

    @NonNull
    public final AppCompatTextView to;

    @NonNull
    public final AppCompatTextView tpp;

    /**
     * The arguments follow the field order, with line placed between g and oreb. Twelve of the
     * arguments share one type, so a caller that swaps two of them compiles but binds the wrong
     * views. Moving line elsewhere would instead fail to compile.
     */
    protected ViewTeamsStatsValuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView ast, AppCompatTextView dreb, AppCompatTextView fgp,
            AppCompatTextView ftp, AppCompatTextView g, View line, AppCompatTextView oreb,
            AppCompatTextView pf, AppCompatTextView pts, AppCompatTextView reb,
            AppCompatTextView stl, AppCompatTextView to, AppCompatTextView tpp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ast = ast;
        this.dreb = dreb;
        this.fgp = fgp;
        this.ftp = ftp;
        this.g = g;
        this.line = line;
        this.oreb = oreb;
        this.pf = pf;
        this.pts = pts;
        this.reb = reb;
        this.stl = stl;
        this.to = to;
        this.tpp = tpp;
    }

    /**
     * Inflates with the default component. When attachToRoot is true, the layout is added to root.
     */
    @NonNull
    public static ViewTeamsStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. component is handed to inflateInternal along with
     * R.layout.view_teams_stats_values.
     */
    @Deprecated
    @NonNull
    public static ViewTeamsStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTeamsStatsValuesBinding>inflateInternal(inflater, R.layout.view_teams_stats_values, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout's root gets no parent layout parameters.
     */
    @NonNull
    public static ViewTeamsStatsValuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamsStatsValuesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTeamsStatsValuesBinding>inflateInternal(inflater, R.layout.view_teams_stats_values, null, false, component);
    }

    /**
     * Wraps an already inflated view_teams_stats_values root, using the default component.
     */
    @NonNull
    public static ViewTeamsStatsValuesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding found for the view and layout id to this type.
     */
    @Deprecated
    @NonNull
    public static ViewTeamsStatsValuesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTeamsStatsValuesBinding)bind(component, view, R.layout.view_teams_stats_values);
    }
}
