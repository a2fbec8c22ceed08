package com.alnovex.mapsmanager.adapter

import android.view.View

/** A level row: that level of its location is chosen. */
internal class LevelClickListener(
    private val holder: MapLocationsAdapter.LevelViewHolder,
    private val location: MapLocationsAdapter.MapLocation,
    private val level: MapLocationsAdapter.MapLocation
) : View.OnClickListener {
    override fun onClick(v: View) {
        (holder.bindingAdapter as? MapLocationsAdapter)?.itemListener?.onLocationChange(location, level)
    }
}
