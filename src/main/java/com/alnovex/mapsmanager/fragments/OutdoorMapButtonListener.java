/*
 * Switches from the SVG map to the outdoor map: the panels and webView are hidden, the fragment
 * container is shown, and a new outdoor fragment replaces whatever fills frame_container.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;

import com.alnovex.mapsmanager.R;

class OutdoorMapButtonListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    OutdoorMapButtonListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {
        svgFragment.levelids_list_layout.setVisibility(View.GONE);
        svgFragment.level_view.setVisibility(View.GONE);
        svgFragment.near_view.setVisibility(View.GONE);
        svgFragment.explore_view.setVisibility(View.GONE);
        svgFragment.webView.setVisibility(View.GONE);
        svgFragment.fragmentLayout.setVisibility(View.VISIBLE);
        // The manager and transaction are kept in fields of the fragment, and each click
        // overwrites them with a fresh transaction.
        svgFragment.fragmentManager = svgFragment.getLifecycleActivity().getSupportFragmentManager();
        svgFragment.fragmentTransaction = svgFragment.fragmentManager.beginTransaction();
        EmkitMapOutdoorFragment fragment = new EmkitMapOutdoorFragment();
        // addToBackStack lets Back pop the outdoor fragment; commit schedules the change rather
        // than running it immediately.
        svgFragment.fragmentTransaction.replace(R.id.frame_container, fragment, svgFragment.getResources().getString(R.string.emkit_map_outdoormap)).addToBackStack("setting").commit();
    }
}
