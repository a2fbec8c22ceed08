/*
 * Toggles the level list from the level-name view: an open list is animated out and hidden, and a
 * closed one is opened through openLevel.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alnovex.mapsmanager.R;
import com.lanmefen.utils.logs.Logger;

class LevelNameClickListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    LevelNameClickListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {
        // levelsFlag is set true on both branches, even when the list is closing.
        svgFragment.levelsFlag = true;
        Logger.i("EmkitSvgFragment", "going to::");
        // 0 is View.VISIBLE, so only a shown list closes; INVISIBLE and GONE both lead to
        // openLevel.
        if (svgFragment.levelids_list_layout.getVisibility() == 0) {
            Logger.i("EmkitSvgFragment", "going to1::");
            svgFragment.level_view.setVisibility(View.GONE);
            Animation animationfadeout = AnimationUtils.loadAnimation(svgFragment.getLifecycleActivity().getApplicationContext(), R.anim.bottom_down);
            svgFragment.levelids_list_layout.startAnimation(animationfadeout);
            svgFragment.levelids_list_layout.setVisibility(View.GONE);
        } else {
            Logger.i("EmkitSvgFragment", "going to2::");
            svgFragment.openLevel();
        }

    }
}
