/*
 * Gives typed access to the views of the view_shot_chart layout: a court view, a quarter label,
 * and, for each of the visitor and home sides, a logo, a name, a player label, and made and miss
 * check boxes with their icons. Callers get an instance from the static inflate or bind methods.
 * These pass the layout id to ViewDataBinding, which returns the concrete subclass; that subclass
 * finds each view and hands it to the constructor here. No variable setters are declared, so
 * callers fill the views directly through the public fields.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.BasketballCourtView;

public abstract class ViewShotChartBinding extends ViewDataBinding {
    @NonNull
    public final BasketballCourtView basketballCourt;

    /**
     * The layout's root view; the subclass passes slot 0 of its bindings array here, not a view
     * found by id.
     */
    @NonNull
    public final ConstraintLayout courtContainer;

    @NonNull
    public final AppCompatTextView homePlayer;

    @NonNull
    public final AppCompatImageView homeTeamLogo;

    @NonNull
    public final AppCompatCheckBox homeTeamMade;

    @NonNull
    public final AppCompatImageView homeTeamMadeIcon;

    @NonNull
    public final AppCompatCheckBox homeTeamMiss;

    @NonNull
    public final AppCompatImageView homeTeamMissedIcon;

    @NonNull
    public final AppCompatTextView homeTeamName;

    @NonNull
    public final AppCompatTextView quarterName;

    @NonNull
    public final AppCompatTextView visitorPlayer;

    @NonNull
    public final AppCompatImageView visitorTeamLogo;

    @NonNull
    public final AppCompatCheckBox visitorTeamMade;

    @NonNull
    public final AppCompatImageView visitorTeamMadeIcon;

    @NonNull
    public final AppCompatCheckBox visitorTeamMiss;

    @NonNull
    public final AppCompatImageView visitorTeamMissedIcon;

    @NonNull
    public final AppCompatTextView visitorTeamName;

    /**
     * Each view argument must be the matching view from the inflated layout, and the final fields
     * keep it for the binding's lifetime. _localFieldCount goes to ViewDataBinding, which sizes
     * its observable-field tracking from it; the subclass passes 0.
     */
    protected ViewShotChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BasketballCourtView basketballCourt, ConstraintLayout courtContainer,
            AppCompatTextView homePlayer, AppCompatImageView homeTeamLogo,
            AppCompatCheckBox homeTeamMade, AppCompatImageView homeTeamMadeIcon,
            AppCompatCheckBox homeTeamMiss, AppCompatImageView homeTeamMissedIcon,
            AppCompatTextView homeTeamName, AppCompatTextView quarterName,
            AppCompatTextView visitorPlayer, AppCompatImageView visitorTeamLogo,
            AppCompatCheckBox visitorTeamMade, AppCompatImageView visitorTeamMadeIcon,
            AppCompatCheckBox visitorTeamMiss, AppCompatImageView visitorTeamMissedIcon,
            AppCompatTextView visitorTeamName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basketballCourt = basketballCourt;
        this.courtContainer = courtContainer;
        this.homePlayer = homePlayer;
        this.homeTeamLogo = homeTeamLogo;
        this.homeTeamMade = homeTeamMade;
        this.homeTeamMadeIcon = homeTeamMadeIcon;
        this.homeTeamMiss = homeTeamMiss;
        this.homeTeamMissedIcon = homeTeamMissedIcon;
        this.homeTeamName = homeTeamName;
        this.quarterName = quarterName;
        this.visitorPlayer = visitorPlayer;
        this.visitorTeamLogo = visitorTeamLogo;
        this.visitorTeamMade = visitorTeamMade;
        this.visitorTeamMadeIcon = visitorTeamMadeIcon;
        this.visitorTeamMiss = visitorTeamMiss;
        this.visitorTeamMissedIcon = visitorTeamMissedIcon;
        this.visitorTeamName = visitorTeamName;
    }

    /**
     * Inflates with the default binding component. When attachToRoot is true, the new layout is
     * added to root; otherwise root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ViewShotChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; component is handed to inflateInternal, which inflates
     * R.layout.view_shot_chart and returns the binding made for that layout.
     */
    @Deprecated
    @NonNull
    public static ViewShotChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewShotChartBinding>inflateInternal(inflater, R.layout.view_shot_chart, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent. The layout's root gets no parent layout parameters and is not
     * attached anywhere.
     */
    @NonNull
    public static ViewShotChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument inflate with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ViewShotChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewShotChartBinding>inflateInternal(inflater, R.layout.view_shot_chart, null, false, component);
    }

    /**
     * Wraps a view that was already inflated. The view should be the root of a view_shot_chart
     * layout, because the two-argument bind casts the result for that layout id.
     */
    @NonNull
    public static ViewShotChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewShotChartBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewShotChartBinding)bind(component, view, R.layout.view_shot_chart);
    }
}
