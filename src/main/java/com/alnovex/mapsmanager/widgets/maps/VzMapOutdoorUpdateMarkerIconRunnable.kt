/*
 * Downloads either the selected or the normal category icon for poi, depending on selected, and
 * posts the decoded bitmap to outdoor.mainHandler as an UpdateMarkerIconPost, which receives this
 * runnable and so its marker and flags.
 */
package com.alnovex.mapsmanager.widgets.maps

import com.google.android.gms.maps.model.Marker
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import com.alnovex.mapsmanager.model.MapPoi
import com.alnovex.mapsmanager.utils.MapsCoordinator
import java.net.URL

internal class VzMapOutdoorUpdateMarkerIconRunnable(val outdoor: VzMapOutdoor, val selected: Boolean, val poi: MapPoi?, val marker: Marker?) : Runnable {

    override fun run() {
        try {
            val url: URL

            if (selected) {
                url = URL(MapsCoordinator.getCategorySelectedMapIcon(poi))
            } else {
                url = URL(MapsCoordinator.getCategoryMapIcon(poi))
            }

            val bitmap = URLConnectionInstrumentation.openConnection(url.openConnection()).getInputStream().use { BitmapFactoryInstrumentation.decodeStream(it) }
            outdoor.mainHandler.post(UpdateMarkerIconPost(this, bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
