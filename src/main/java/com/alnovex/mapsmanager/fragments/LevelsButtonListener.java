/*
 * Runs the same open/close toggle of the level list as LevelNameClickListener, with two extra
 * steps first: the levels icon is highlighted when the click came from map_view_img, and the
 * location info view is hidden.
 */
package com.alnovex.mapsmanager.fragments;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alnovex.mapsmanager.R;
import com.lanmefen.utils.logs.Logger;

class LevelsButtonListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    LevelsButtonListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {
        // This is a reference comparison, so a click from any other view leaves the icon
        // unchanged.
        if (v == svgFragment.map_view_img) {
            svgFragment.map_view_img.setImageResource(R.drawable.emkit_icon_levels_on);
            svgFragment.map_view_img.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The info view is hidden on every click, whether the list then opens or closes.
        svgFragment.locationInfoView.setVisibility(View.GONE);
        svgFragment.levelsFlag = true;
        Logger.i("EmkitSvgFragment", "going to::");
        // VISIBLE closes the list with the bottom_down animation; INVISIBLE or GONE calls
        // openLevel.
        if (svgFragment.levelids_list_layout.getVisibility() == View.VISIBLE) {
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
