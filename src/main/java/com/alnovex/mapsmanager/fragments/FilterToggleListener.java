/*
 * Opens or closes the filter panel on each click, using the panel's view tag as its state. The tag
 * "0" means hidden: the panel is shown, slid in with anim_left and tagged "1". Any other tag hides
 * it with anim_right and sets "0". The tag is read through toString, so it must be set before the
 * first click.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.alnovex.mapsmanager.R;

class FilterToggleListener implements View.OnClickListener {
    final LegacyOutdoorFragment outer;
    final RelativeLayout filterContainer;

    FilterToggleListener(LegacyOutdoorFragment fragment, RelativeLayout relativeLayout) {
        this.outer = fragment;
        this.filterContainer = relativeLayout;
    }

    public void onClick(View v) {
        // Tag "0" means the filter panel is hidden, "1" means it is shown
        if (this.filterContainer.getTag().toString().equalsIgnoreCase("0")) {
            this.filterContainer.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(outer.getLifecycleActivity(), R.anim.anim_left);
            this.filterContainer.startAnimation(animation);
            this.filterContainer.setTag("1");
            return;
        }
        // Any tag other than "0" (compared ignoring case) is treated as shown, not only "1".
        this.filterContainer.setVisibility(View.GONE);
        Animation animation2 = AnimationUtils.loadAnimation(outer.getLifecycleActivity(), R.anim.anim_right);
        this.filterContainer.startAnimation(animation2);
        this.filterContainer.setTag("0");
    }
}
