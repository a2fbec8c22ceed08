/*
 * Shows POIs as markers on a Google map view and keeps one marker highlighted for the focused POI
 * that MapsCoordinator holds. Each displayPoiMarkers call clears the old markers and starts a new
 * background job. Posts back from that job are applied only while it is still the current
 * displayRunnable, so markers from a replaced list are dropped. Tapping a marker focuses its POI
 * through MapsCoordinator, which calls focus() back while the view is attached.
 */
package com.alnovex.mapsmanager.widgets.maps

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.alnovex.mapsmanager.model.MapPoi
import com.alnovex.mapsmanager.utils.MapsCoordinator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * An outdoor map of POIs with their category icons (fetched off the main thread). A tapped marker
 * becomes the focused POI; the focused POI's marker shows the category's selected icon.
 */
class VzMapOutdoor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Handler on the main looper, for passing work back to the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val mapView = MapView(context)
    var map: GoogleMap? = null
    /**
     * Maps each marker to its POI in insertion order, so markersShown() centres on the first
     * marker added and a tap resolves to its POI.
     */
    val poiMarkers = linkedMapOf<Marker, MapPoi>()
    /**
     * A display request made before the map was ready; a later request overwrites it, and it is
     * replayed once the map arrives.
     */
    private var pending: Pair<List<MapPoi>, Boolean>? = null
    /**
     * The current marker-display job; posts carrying any other job fail the identity check and are
     * ignored.
     */
    internal var displayRunnable: VzMapOutdoorDisplayPoiMarkersRunnable? = null
    private var moveCamera = false
    private var focusedMarker: Marker? = null
    /**
     * Kept as one instance so the same function is added on attach and removed on detach; a fresh
     * lambda would not match on removal.
     */
    private val poiFocus: (MapPoi?) -> Unit = { focus(it) }

    init {
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mapView.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnMarkerClickListener { marker ->
                poiMarkers[marker]?.let { MapsCoordinator.focusPoi(it) }
                // Returning false keeps the map's default click behaviour of moving the camera and
                // opening the info window.
                false
            }
            pending?.let { displayPoiMarkers(it.first, it.second) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listening only while attached means the coordinator's listener list does not keep a
        // detached view.
        MapsCoordinator.poiFocusListeners += poiFocus
    }

    override fun onDetachedFromWindow() {
        MapsCoordinator.poiFocusListeners -= poiFocus
        super.onDetachedFromWindow()
    }

    /** Replaces the markers with those of [pois]; [moveCamera] centres on the first once they are up. */
    fun displayPoiMarkers(pois: List<MapPoi>, moveCamera: Boolean) {
        if (map == null) {
            pending = pois to moveCamera
            return
        }
        pending = null
        this.moveCamera = moveCamera
        // The old markers leave the map before the new job starts, and focusedMarker is cleared
        // because it pointed at one of them.
        poiMarkers.keys.forEach { it.remove() }
        poiMarkers.clear()
        focusedMarker = null
        val runnable = VzMapOutdoorDisplayPoiMarkersRunnable(this, pois)
        displayRunnable = runnable
        Thread(runnable).start()
    }

    /**
     * A POI that matches the current focus is highlighted as its marker appears, so a focus set
     * before the list loaded still shows.
     */
    internal fun addPoiMarker(bitmap: Bitmap?, position: LatLng, poi: MapPoi) {
        val marker = map?.addMarker(MarkerOptions().position(position).title(poi.title).icon(BitmapDescriptorFactory.fromBitmap(bitmap))) ?: return
        poiMarkers[marker] = poi
        if (poi.poiId == MapsCoordinator.focusedPoi?.poiId) focus(poi)
    }

    /**
     * Moves the camera to the first-added marker at zoom 17, and only when the latest display
     * request asked for it; with no markers, nothing moves.
     */
    internal fun markersShown() {
        val first = poiMarkers.keys.firstOrNull() ?: return
        if (moveCamera) map?.moveCamera(CameraUpdateFactory.newLatLngZoom(first.position, 17f))
    }

    /**
     * First reverts the previous marker's icon, then picks the marker whose POI id matches. A null
     * poi matches none, so removePoiFocus only clears the highlight.
     */
    private fun focus(poi: MapPoi?) {
        focusedMarker?.let { old -> Thread(VzMapOutdoorUpdateMarkerIconRunnable(this, false, poiMarkers[old], old)).start() }
        focusedMarker = poiMarkers.entries.firstOrNull { poi != null && it.value.poiId == poi.poiId }?.key
        focusedMarker?.let { Thread(VzMapOutdoorUpdateMarkerIconRunnable(this, true, poi, it)).start() }
    }
}

/** Puts one POI's marker on the map, on the main thread. */
internal class DisplayPoiMarkerPost(
    private val runnable: VzMapOutdoorDisplayPoiMarkersRunnable,
    private val bitmap: Bitmap?,
    private val position: LatLng,
    private val poi: MapPoi
) : Runnable {
    /**
     * The identity check drops markers from a job that a later displayPoiMarkers call replaced.
     */
    override fun run() {
        if (runnable.outdoor.displayRunnable === runnable) runnable.outdoor.addPoiMarker(bitmap, position, poi)
    }
}

/** Runs after every marker of the list is up. */
internal class DisplayPoiMarkersDone(private val runnable: VzMapOutdoorDisplayPoiMarkersRunnable) : Runnable {
    override fun run() {
        if (runnable.outdoor.displayRunnable === runnable) runnable.outdoor.markersShown()
    }
}

/** Gives the marker its fetched icon, on the main thread. */
internal class UpdateMarkerIconPost(private val runnable: VzMapOutdoorUpdateMarkerIconRunnable, private val bitmap: Bitmap?) : Runnable {
    override fun run() {
        runnable.marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }
}
