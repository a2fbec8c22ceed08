/*
 * Clears the saved car-parking spot on click: the "emkit_info" preferences are reset, the layout
 * swaps from the saved-location view to the empty one, and a redraw runnable is posted 100 ms
 * later.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

class ClearCarListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    ClearCarListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {

        SharedPreferences preferences = svgFragment.getLifecycleActivity().getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("carparking_latitude", "0.0");
        prefsEditor.putString("carparking_longitude", "0.0");
        // An empty nearmeData equals the default FindMyCarListener reads, so after clearing that
        // listener flips its label but loads no saved location.
        prefsEditor.putString("nearmeData", "");
        prefsEditor.putBoolean("isMyCarLocationAvailable", false);
        prefsEditor.apply();
        svgFragment.location_layout.setVisibility(View.GONE);
        svgFragment.nolocation_layout.setVisibility(View.VISIBLE);
        // A Handler made with no arguments uses the current thread's looper, here the UI thread of
        // onClick; the runnable receives this listener, not the fragment.
        new Handler().postDelayed(new CarSpotRedrawRunnable(this), 100L);
    }
}
