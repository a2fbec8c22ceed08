/*
 * Downloads a category icon for each POI in filteredMapList and posts each bitmap, with the POI's
 * parsed coordinates, to outdoor.mainHandler as a DisplayPoiMarkerPost, then posts one
 * DisplayPoiMarkersDone. Parsing and downloads run on whatever thread calls run(), while each post
 * runs on the handler's thread.
 */
package com.alnovex.mapsmanager.widgets.maps

import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import com.alnovex.mapsmanager.model.MapPoi
import com.alnovex.mapsmanager.utils.MapsCoordinator
import java.net.URL

internal class VzMapOutdoorDisplayPoiMarkersRunnable(val outdoor: VzMapOutdoor, val filteredMapList: List<MapPoi>) : Runnable {

    override fun run() {
        try {
            for (mapPoi in filteredMapList) {
                val poiLocation = LatLng(java.lang.Double.parseDouble(mapPoi.latitude!!), java.lang.Double.parseDouble(mapPoi.longitude))

                val url = URL(MapsCoordinator.getCategoryMapIcon(mapPoi))
                val bitmap = URLConnectionInstrumentation.openConnection(url.openConnection()).getInputStream().use { BitmapFactoryInstrumentation.decodeStream(it) }

                outdoor.mainHandler.post(DisplayPoiMarkerPost(this, bitmap, poiLocation, mapPoi))
            }
            outdoor.mainHandler.post(DisplayPoiMarkersDone(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
