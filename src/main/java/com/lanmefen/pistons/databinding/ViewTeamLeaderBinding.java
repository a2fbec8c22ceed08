/*
 * Binds the view_team_leader layout, an image and three text views, to a TeamLeader item. The item
 * lives in mItem, which the subclass's setItem stores before scheduling a rebind that copies the
 * item's values into the views. getItem returns that stored value. The static inflate and bind
 * methods get the concrete binding from ViewDataBinding by layout id.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.TeamLeader;

public abstract class ViewTeamLeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView playerName;

    @NonNull
    public final AppCompatTextView statValue;

    @NonNull
    public final AppCompatTextView statsName;

    @Bindable
    protected TeamLeader mItem;

    protected ViewTeamLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView image, AppCompatTextView playerName, AppCompatTextView statValue,
            AppCompatTextView statsName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.playerName = playerName;
        this.statValue = statValue;
        this.statsName = statsName;
    }

    /**
     * The implementation stores the item and schedules a rebind. A null item does not skip the
     * update; the views are bound from nulls and zeros.
     */
    public abstract void setItem(@Nullable TeamLeader item);

    /**
     * Returns whatever setItem last stored, or null before any call.
     */
    @Nullable
    public TeamLeader getItem() {
        return mItem;
    }

    /**
     * Inflates with the default component. attachToRoot adds the layout to root when true.
     */
    @NonNull
    public static ViewTeamLeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamLeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTeamLeaderBinding>inflateInternal(inflater, R.layout.view_team_leader, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and nothing attached.
     */
    @NonNull
    public static ViewTeamLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamLeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTeamLeaderBinding>inflateInternal(inflater, R.layout.view_team_leader, null, false, component);
    }

    /**
     * Wraps an already inflated view_team_leader root, using the default component.
     */
    @NonNull
    public static ViewTeamLeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTeamLeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTeamLeaderBinding)bind(component, view, R.layout.view_team_leader);
    }
}
