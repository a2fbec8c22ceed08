/*
 * Resets the map state and retries locating the user. The plot, level and directions flags, the
 * alternate level and route mode are cleared first. Then the same sighted-beacon check as
 * FindMeButtonListener chooses between findingUserLocation and displayLocationDialog, without the
 * Bluetooth check, progress dialog or icon change.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.alnovex.initv2.EmkitInstance;
import com.alnovex.mapsmanager.model.SightedBeaconData;

class LocateAgainListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    LocateAgainListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {
        svgFragment.plot = "false";
        svgFragment.levelsFlag = false;
        svgFragment.directionsFlag = false;
        svgFragment.currentAltLevel = 0;
        // When webView is null, only the move reset is skipped; the flags are still cleared.
        if (svgFragment.webView != null) {
            svgFragment.webView.resetMove();
        }
        svgFragment.routeMode = false;

        String nearmeSightedbeaconsData = EmkitInstance.getInstance(svgFragment.getLifecycleActivity().getApplicationContext()).getNearMeSightedBeacons();
        // At least one sighting in the parsed beacon JSON is needed to locate the user; null or
        // empty text, a null result or an empty list shows the dialog.
        if (nearmeSightedbeaconsData != null && nearmeSightedbeaconsData.length() > 0) {
            Gson gsonObj = new Gson();
            SightedBeaconData sightedBeaconData = (SightedBeaconData) (!(gsonObj instanceof Gson) ? gsonObj.fromJson(nearmeSightedbeaconsData, SightedBeaconData.class) : GsonInstrumentation.fromJson(gsonObj, nearmeSightedbeaconsData, SightedBeaconData.class));

            if (sightedBeaconData != null && sightedBeaconData.getSightings() != null && sightedBeaconData.getSightings().size() > 0) {
                svgFragment.findingUserLocation();
            } else {
                svgFragment.displayLocationDialog();
            }
        } else {
            svgFragment.displayLocationDialog();
        }

    }
}
