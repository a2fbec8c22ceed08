/*
 * Closes the level picker: the level, near and explore views are hidden, then the level list
 * slides out with the bottom_down animation and is hidden.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alnovex.mapsmanager.R;

class LevelListCloseListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    LevelListCloseListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {

        svgFragment.level_view.setVisibility(View.GONE);
        svgFragment.near_view.setVisibility(View.GONE);
        svgFragment.explore_view.setVisibility(View.GONE);

        // close animation
        Animation animationfadeout = AnimationUtils.loadAnimation(svgFragment.getLifecycleActivity().getApplicationContext(), R.anim.bottom_down);
        // The animation is started before the list is set GONE. Unlike LevelsButtonListener, this
        // listener does not check first whether the list was open.
        svgFragment.levelids_list_layout.startAnimation(animationfadeout);
        svgFragment.levelids_list_layout.setVisibility(View.GONE);
    }
}
