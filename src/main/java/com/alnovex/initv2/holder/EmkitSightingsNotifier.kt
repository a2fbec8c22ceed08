package com.alnovex.initv2.holder

/** Answer to a submitted sighting: the backend's reply as JSON, or a failure. */
interface EmkitSightingsNotifier {
    fun onSuccess(sightingData: String)
    fun onFailure()
}
