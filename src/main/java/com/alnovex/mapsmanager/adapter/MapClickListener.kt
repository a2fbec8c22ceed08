package com.alnovex.mapsmanager.adapter

import android.view.View

/** A location row without levels: that location is chosen. */
internal class MapClickListener(
    private val holder: MapLocationsAdapter.MapViewHolder,
    private val location: MapLocationsAdapter.MapLocation
) : View.OnClickListener {
    override fun onClick(v: View) {
        (holder.bindingAdapter as? MapLocationsAdapter)?.itemListener?.onLocationChange(location, null)
    }
}
