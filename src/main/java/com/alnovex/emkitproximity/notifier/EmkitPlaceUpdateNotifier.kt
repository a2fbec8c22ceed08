package com.alnovex.emkitproximity.notifier

/** Told the venue places the device is in whenever they are updated. */
interface EmkitPlaceUpdateNotifier {
    fun oneMkitUserPlacesUpdated(places: List<String>)
}
