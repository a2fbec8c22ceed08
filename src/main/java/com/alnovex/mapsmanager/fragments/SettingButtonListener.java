/*
 * Logs the settings-icon event and hides the icon itself; nothing else is opened here.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;

class SettingButtonListener implements View.OnClickListener {
    final EmkitMapOutdoorFragment outer;

    SettingButtonListener(EmkitMapOutdoorFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View v) {
        outer.logButtonEvent(outer.getLifecycleActivity(), "Map Setting Icon Clicked", "Map", "Setting");
        outer.setting_icon.setVisibility(View.GONE);
    }
}
