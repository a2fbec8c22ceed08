/*
 * Records a close-icon event through the fragment's logButtonEvent and then finishes the whole
 * host activity, not just this fragment.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final EmkitMapOutdoorFragment outer;

    CloseButtonListener(EmkitMapOutdoorFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View v) {
        outer.logButtonEvent(outer.getLifecycleActivity(), "Map Close Icon Clicked", "Map", "Close");
        outer.getLifecycleActivity().finish();
    }
}
