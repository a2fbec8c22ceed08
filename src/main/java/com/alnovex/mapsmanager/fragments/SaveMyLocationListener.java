/*
 * Saves the current near-me spot or switches to it, depending on the label text. When the label
 * reads the switch-locations string, callingNearmeLocation is called. Otherwise nearme is stored
 * as JSON under nearmeData, a car-location object with indoor details is built and logged, and the
 * saved-location layout is shown. Both branches need a non-null nearme with no error code; without
 * one the click does nothing.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.model.EmkitIndoorClass;
import com.alnovex.mapsmanager.model.EmkitSaveCarLoacation;
import com.lanmefen.utils.logs.Logger;

class SaveMyLocationListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    SaveMyLocationListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {
        Logger.i("EmkitSvgFragment", "SVGMAP inside location click");
        if (svgFragment.savemylocation_textView.getText().equals(svgFragment.getResources().getString(R.string.emkit_switch_locations))) {
            if (svgFragment.nearme != null && svgFragment.nearme.getErrorCode() == null) {
                svgFragment.callingNearmeLocation();
            }
        } else {
            if (svgFragment.nearme != null && svgFragment.nearme.getErrorCode() == null) {
                // setType changes the shared nearme before it is serialized, so the object keeps
                // "normal" afterwards; SavePinListener stores type "marker" instead.
                svgFragment.nearme.setType("normal");

                Gson gsonObj = new Gson();
                String Nearmedata = !(gsonObj instanceof Gson) ? gsonObj.toJson(svgFragment.nearme) : GsonInstrumentation.toJson(gsonObj, svgFragment.nearme);

                Logger.i("EmkitSvgFragment", "the nearmeData is::: " + Nearmedata);
                SharedPreferences preferencesnearme = svgFragment.getLifecycleActivity().getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditornearme = preferencesnearme.edit();
                // This overwrites any pin saved by SavePinListener, because both use the
                // nearmeData key.
                prefsEditornearme.putString("nearmeData", Nearmedata);
                prefsEditornearme.apply();

                // The coordinates come from poi_latitude and poi_longitude, not from nearme, and
                // default to "0.0" when absent.
                String nearmelat = preferencesnearme.getString("poi_latitude", "0.0");
                String nearmelon = preferencesnearme.getString("poi_longitude", "0.0");

                EmkitSaveCarLoacation carLocation;
                carLocation = new EmkitSaveCarLoacation();
                // The user id is null when emp2UserId has never been stored.
                carLocation.setEmp2_user_id(preferencesnearme.getString("emp2UserId", null));
                carLocation.setLatitude(nearmelat + "");
                carLocation.setLongitude(nearmelon + "");


                EmkitIndoorClass eic = new EmkitIndoorClass();

                // The indoor part combines nearme's zoom and position with the static current
                // level and location ids of LegacySvgFragment.
                eic.setAndroid_zoom_level(svgFragment.nearme.getAndroid_zoom_level());
                eic.setIos_zoom_level("");
                eic.setLevel_id(LegacySvgFragment.currentlevelId);
                eic.setLocation_id(LegacySvgFragment.locationid);
                eic.setPosition(svgFragment.nearme.getPosition());
                carLocation.setIndoor(eic);
                // gsonObj is always a Gson, so this goes through GsonInstrumentation.toJson.
                String parkingData = !(gsonObj instanceof Gson) ? gsonObj.toJson(carLocation) : GsonInstrumentation.toJson(gsonObj, carLocation);
                Logger.i("EmkitSvgFragment", "the parkingData is::: " + parkingData);

                // Unlike SavePinListener, this writes no carparking_* keys and does not set
                // isMyCarLocationAvailable; only nearmeData changes in preferences.
                svgFragment.location_layout.setVisibility(View.VISIBLE);
                svgFragment.nolocation_layout.setVisibility(View.GONE);

            }
        }

    }
}
