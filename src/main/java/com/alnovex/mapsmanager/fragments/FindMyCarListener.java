/*
 * Toggles on the find-my-car label text. When the label reads the switch-locations string, it
 * flips to the find-my-car string and reopens any saved indoor location found in preferences;
 * otherwise showParking is called.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.alnovex.mapsmanager.R;

class FindMyCarListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    FindMyCarListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {

        if (svgFragment.findmycar_textView.getText().equals(svgFragment.getResources().getString(R.string.emkit_switch_locations))) {

            svgFragment.findmycar_textView.setText(svgFragment.getResources().getString(R.string.emkit_find_mycar));
            SharedPreferences preferenceslocation = svgFragment.getLifecycleActivity().getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
            // With an empty nearmeData, as ClearCarListener writes it, the reload is skipped
            // although the label has already flipped.
            String nearmedata = preferenceslocation.getString("nearmeData", "");
            if (nearmedata != null && nearmedata.length() > 0) {
                svgFragment.callingIndoormapFromsvedLocation();
            }
        } else {
            svgFragment.showParking();
        }


    }
}
