/*
 * Logs the tooltip's close-icon event and then routes the close through the host activity's normal
 * back handling via onBackPressed.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ToolTipDetailsFragment outer;

    CloseClickListener(ToolTipDetailsFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View v) {
        outer.logFwkEvents(outer.getLifecycleActivity(), "Poi", "Map", "close icon");
        outer.getLifecycleActivity().onBackPressed();
    }
}
