/*
 * Handles the find-me button: a progress dialog is shown, then the click either starts locating
 * the user or shows the location dialog. Locating starts only when Bluetooth is available and
 * EmkitInstance's sighted-beacon JSON holds at least one sighting; every other case ends in
 * displayLocationDialog.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.alnovex.initv2.EmkitInstance;
import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.model.SightedBeaconData;

class FindMeButtonListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    FindMeButtonListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {

        // The progress dialog is shown on every path, including the ones that end in the location
        // dialog.
        svgFragment.showProgressDlg();
        svgFragment.webView.getSettings().setLoadWithOverviewMode(true);
        if (svgFragment.isBluetoothAvailable()) {

            // With Bluetooth on, the map move is reset and the button gets its selected icon
            // before the beacon check.
            svgFragment.webView.resetMove();
            svgFragment.img_findme.setImageResource(R.drawable.emkit_findme_sel);
            String nearmeSightedbeaconsData = EmkitInstance.getInstance(svgFragment.getLifecycleActivity().getApplicationContext()).getNearMeSightedBeacons();
            if (nearmeSightedbeaconsData != null && nearmeSightedbeaconsData.length() > 0) {
                Gson gsonObj = new Gson();
                // gsonObj is always a Gson here, so parsing goes through
                // GsonInstrumentation.fromJson.
                SightedBeaconData sightedBeaconData = (SightedBeaconData) (!(gsonObj instanceof Gson) ? gsonObj.fromJson(nearmeSightedbeaconsData, SightedBeaconData.class) : GsonInstrumentation.fromJson(gsonObj, nearmeSightedbeaconsData, SightedBeaconData.class));

                // A null result, null sightings and an empty list all fall through to the dialog.
                if (sightedBeaconData != null && sightedBeaconData.getSightings() != null && sightedBeaconData.getSightings().size() > 0) {
                    svgFragment.findingUserLocation();
                } else {
                    svgFragment.displayLocationDialog();
                }
            } else {
                svgFragment.displayLocationDialog();
            }

        } else {
            // With Bluetooth off, the icon goes back to its unselected state.
            svgFragment.img_findme.setImageResource(R.drawable.emkit_findme_unsel);
            svgFragment.displayLocationDialog();
        }


    }
}
