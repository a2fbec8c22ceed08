/*
 * Opens the SVG level map for the POI shown in the tooltip details. It builds a LegacySvgFragment
 * whose arguments hold the selected level, a flag marking entry from the POI details screen, and
 * the coordinates to show. It then clears the "setting" back-stack entries and swaps the new
 * fragment into frame_container.
 */
package com.alnovex.mapsmanager.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alnovex.mapsmanager.R;

class ToolTipDetailsClickListener implements View.OnClickListener {
    final LegacyToolTipDetailsFragment outer;

    ToolTipDetailsClickListener(LegacyToolTipDetailsFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View v) {
        FragmentManager fragmentManager = outer.getLifecycleActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LegacySvgFragment fragment = new LegacySvgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("levelSelection", outer.selectedLevelPostion);
        bundle.putBoolean("fromPoiDetailsScreen", true);
        // The POI's own position is used only when it exists and both X and Y parse to floats
        // above zero. For example, ("0", "25") fails on X and falls back to the entrances. The
        // strings must be numeric, because Float.valueOf throws on other text.
        if (this.outer.poiData.getPosition() == null || !(Float.valueOf(this.outer.poiData.getPosition().getX()).floatValue() > 0.0f) || !(Float.valueOf(this.outer.poiData.getPosition().getY()).floatValue() > 0.0f)) {
            // When the entrance list is null, no coordinate keys are put at all; an empty list
            // gives "0" and "0" instead.
            if (this.outer.poiData.getAssociatedEntrances() != null) {
                if (this.outer.poiData.getAssociatedEntrances().size() > 0) {
                    // Only the first associated entrance is used, even when the POI has several.
                    bundle.putString("coOrdinateX", this.outer.poiData.getAssociatedEntrances().get(0).getX());
                    bundle.putString("coOrdinateY", this.outer.poiData.getAssociatedEntrances().get(0).getY());
                } else {
                    bundle.putString("coOrdinateX", "0");
                    bundle.putString("coOrdinateY", "0");
                }
            }
        } else {
            bundle.putString("coOrdinateX", this.outer.poiData.getPosition().getX());
            bundle.putString("coOrdinateY", this.outer.poiData.getPosition().getY());
        }
        fragment.setArguments(bundle);
        // Flag 1 (POP_BACK_STACK_INCLUSIVE) clears the map's entries, which the pieces name
        // "setting" (a null name would pop the host's navigation instead). The replace below is
        // not added to the back stack.
        fragmentManager.popBackStack("setting", 1);
        // The fragment gets an empty tag, so later lookups must go through the container id rather
        // than a tag name.
        fragmentTransaction.replace(R.id.frame_container, fragment, "").commit();
    }
}
