package com.alnovex.emkitproximity.notifier

/** Answer to EmkitMaster.startGeofenceService: the names of the venue places the device is in, as a JSON array. */
interface EmkitUserPlacesNotifier {
    fun emkitUserPlacesUpdated(places: String)
    fun emkitUserPlacesUpdateFailure()
}
