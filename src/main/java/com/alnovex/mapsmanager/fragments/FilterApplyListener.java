/*
 * Saves the chosen category ids as a JSON array string under "selected_filter_items", applies the
 * filter to the map and slides the filter panel closed. It shares the tag convention of
 * FilterToggleListener ("0" hidden, "1" shown), so the next toggle click opens the panel again.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.alnovex.mapsmanager.R;

import org.json.JSONArray;

class FilterApplyListener implements View.OnClickListener {
    final LegacyOutdoorFragment outer;
    final RelativeLayout filterContainer;

    FilterApplyListener(LegacyOutdoorFragment fragment, RelativeLayout relativeLayout) {
        this.outer = fragment;
        this.filterContainer = relativeLayout;
    }

    public void onClick(View v) {
        JSONArray jsonArray = new JSONArray(this.outer.catIds);
        SharedPreferences.Editor prefsEditor = this.outer.pref.edit();
        // jsonArray is always a JSONArray here, so the instrumented toString branch runs; it
        // yields JSON text such as [3,7] for two ids.
        prefsEditor.putString("selected_filter_items", !(jsonArray instanceof JSONArray) ? jsonArray.toString() : JSONArrayInstrumentation.toString((JSONArray) jsonArray));
        prefsEditor.apply();
        // Both branches make the same call, so an empty selection is applied too.
        if (this.outer.catIds.size() > 0) {
            this.outer.applyFilter(this.outer.catIds, false);
        } else {
            this.outer.applyFilter(this.outer.catIds, false);
        }
        this.filterContainer.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(outer.getLifecycleActivity(), R.anim.anim_right);
        this.filterContainer.startAnimation(animation);
        // Resetting the tag to "0" keeps the toggle listener's view of the panel in step with its
        // hidden state.
        this.filterContainer.setTag("0");
    }
}
