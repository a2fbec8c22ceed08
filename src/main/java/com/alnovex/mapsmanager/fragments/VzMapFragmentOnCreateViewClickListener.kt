/*
 * Handles a click on the fragment: it shows already loaded locations in locationsView or asks the
 * fragment to load them, then clears POI focus on either path.
 */
package com.alnovex.mapsmanager.fragments

import android.view.View
import com.alnovex.mapsmanager.utils.MapsCoordinator

internal class VzMapFragmentOnCreateViewClickListener(private val fragment: VzMapFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.mapLocations.size > 0) {
            val selectedMapItem = MapsCoordinator.getSelectedMapItem()

            if (fragment.locationsView != null) {
                // levelId is passed as null when there is no selected map item.
                fragment.locationsView?.setDataAndShow(fragment.currentLocationId, selectedMapItem?.levelId, fragment.mapLocations)
            }

        } else {
            fragment.loadMapLocations(true)
        }
        MapsCoordinator.removePoiFocus()
        fragment.showPoiInfoView(null)
    }
}
