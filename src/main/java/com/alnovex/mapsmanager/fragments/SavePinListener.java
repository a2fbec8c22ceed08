/*
 * Saves a pin placed on the SVG map as the near-me location and possibly as the car spot. The
 * pin's position is divided by the background size, wrapped with level, location, zoom "3.5" and
 * type "marker", and stored as JSON under nearmeData. In "marker" mode the car-parking coordinates
 * are always overwritten; otherwise they are written only while no car location is saved. Both
 * paths build and log a car-location object, and the click ends by showing the saved-location
 * layout.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.alnovex.mapsmanager.holder.MapPosition;
import com.alnovex.mapsmanager.holder.Nearme_POI;
import com.alnovex.mapsmanager.model.EmkitIndoorClass;
import com.alnovex.mapsmanager.model.EmkitSaveCarLoacation;
import com.lanmefen.utils.logs.Logger;

class SavePinListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    SavePinListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {

        Logger.i("EmkitSvgFragment", "SVGMAP inside marker click");
        Logger.i("EmkitSvgFragment", "savemarkerlocation_textView onClick is:::" + LegacySvgFragment.currentlevelId);
        // When saveMarkerXpos is zero or below, nothing is saved and the layout does not change.
        if (svgFragment.saveMarkerXpos > 0) {
            Nearme_POI nearmePOI = new Nearme_POI();
            MapPosition position = new MapPosition();
            nearmePOI.setLocation_id(LegacySvgFragment.locationid);
            nearmePOI.setLevel_id(LegacySvgFragment.currentlevelId);
            // Pins use a fixed zoom of "3.5", while SaveMyLocationListener takes nearme's own
            // zoom.
            nearmePOI.setAndroid_zoom_level("3.5");
            nearmePOI.setType("marker");

            Logger.i("EmkitSvgFragment", "the saveMarkerXpos is ::" + svgFragment.saveMarkerXpos);
            Logger.i("EmkitSvgFragment", "the saveMarkerYpos is ::" + svgFragment.saveMarkerYpos);
            Logger.i("EmkitSvgFragment", "the saveMarkerXpos is ::1" + svgFragment.BGWidth);
            Logger.i("EmkitSvgFragment", "the saveMarkerYpos is ::2" + svgFragment.BGHight);
            // marker position relative to the background size
            position.setX(svgFragment.saveMarkerXpos / svgFragment.BGWidth + "");
            // Y is divided by BGHight just as X is by BGWidth, and each quotient becomes text by
            // appending an empty string.
            position.setY(svgFragment.saveMarkerYpos / svgFragment.BGHight + "");
            nearmePOI.setPosition(position);

            Gson gsonObj = new Gson();
            String Nearmedata = !(gsonObj instanceof Gson) ? gsonObj.toJson(nearmePOI) : GsonInstrumentation.toJson(gsonObj, nearmePOI);

            Logger.i("EmkitSvgFragment", "the nearmeData is::: " + Nearmedata);
            SharedPreferences preferencesnearmeData = svgFragment.getLifecycleActivity().getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditornearmeData = preferencesnearmeData.edit();
            // This is written before the branch below, so every save with a positive x replaces
            // nearmeData, whichever branch then runs.
            prefsEditornearmeData.putString("nearmeData", Nearmedata);
            prefsEditornearmeData.apply();


            // The mode decides whether an existing car spot may be replaced.
            if (svgFragment.comingFrom.equals("marker")) {
                SharedPreferences preferences = svgFragment.getLifecycleActivity().getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = preferences.edit();
                // The car coordinates come from poi_latitude and poi_longitude, defaulting to
                // "0.0", not from the pin position.
                String latitude = preferences.getString("poi_latitude", "0.0");
                String longitude = preferences.getString("poi_longitude", "0.0");

                Logger.i("EmkitSvgFragment", "The marker is there" + latitude);
                prefsEditor.putString("carparking_latitude", latitude + "");
                prefsEditor.putString("carparking_longitude", longitude + "");
                // The other branch checks this flag, and ClearCarListener sets it back to false.
                prefsEditor.putBoolean("isMyCarLocationAvailable", true);
                prefsEditor.apply();
                EmkitSaveCarLoacation carLocation;
                carLocation = new EmkitSaveCarLoacation();
                carLocation.setEmp2_user_id(preferences.getString("emp2UserId", null));
                carLocation.setLatitude(latitude + "");
                carLocation.setLongitude(longitude + "");

                EmkitIndoorClass eic = new EmkitIndoorClass();

                eic.setAndroid_zoom_level("3.5");
                eic.setIos_zoom_level("");
                eic.setLevel_id(LegacySvgFragment.currentlevelId);
                eic.setLocation_id(LegacySvgFragment.locationid);
                // The indoor part reuses the scaled pin position built above.
                eic.setPosition(position);
                carLocation.setIndoor(eic);
                String parkingData = !(gsonObj instanceof Gson) ? gsonObj.toJson(carLocation) : GsonInstrumentation.toJson(gsonObj, carLocation);
                Logger.i("EmkitSvgFragment", "the parkingData is:::1 " + parkingData);

            } else {
                SharedPreferences preferences = svgFragment.getLifecycleActivity().getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = preferences.edit();
                String latitude = preferences.getString("poi_latitude", "0.0");
                String longitude = preferences.getString("poi_longitude", "0.0");

                Logger.i("EmkitSvgFragment", "The marker is there1" + latitude);
                // An already saved car spot is kept: the coordinates and the flag are written only
                // while isMyCarLocationAvailable is false, for example after ClearCarListener;
                // otherwise only nearmeData changed.
                if (!preferences.getBoolean("isMyCarLocationAvailable", false)) {
                    Logger.i("EmkitSvgFragment", "The marker is there2");
                    prefsEditor.putString("carparking_latitude", latitude + "");
                    prefsEditor.putString("carparking_longitude", longitude + "");
                    prefsEditor.putBoolean("isMyCarLocationAvailable", true);
                    prefsEditor.apply();
                    EmkitSaveCarLoacation carLocation;
                    carLocation = new EmkitSaveCarLoacation();
                    carLocation.setEmp2_user_id(preferences.getString("emp2UserId", null));
                    carLocation.setLatitude(latitude + "");
                    carLocation.setLongitude(longitude + "");

                    EmkitIndoorClass eic = new EmkitIndoorClass();

                    eic.setAndroid_zoom_level("3.5");
                    eic.setIos_zoom_level("");
                    eic.setLevel_id(LegacySvgFragment.currentlevelId);
                    eic.setLocation_id(LegacySvgFragment.locationid);
                    eic.setPosition(position);
                    carLocation.setIndoor(eic);
                    String parkingData = !(gsonObj instanceof Gson) ? gsonObj.toJson(carLocation) : GsonInstrumentation.toJson(gsonObj, carLocation);
                    Logger.i("EmkitSvgFragment", "the parkingData is:::2 " + parkingData);
                }
            }
            // The layout switches to the saved-location view in both modes, even when the car spot
            // was left unchanged.
            svgFragment.location_layout.setVisibility(View.VISIBLE);
            svgFragment.nolocation_layout.setVisibility(View.GONE);


        }

    }
}
