package com.alnovex.emkitproximity

import android.content.Context
import com.alnovex.emkitproximity.holder.BeaconProximityEnum
import com.alnovex.emkitproximity.notifier.EmkitPlaceUpdateNotifier

/**
 * Keeps the proximity state: the venue places the device was last found in, and whether beacon
 * and Gimbal scanning are started (scanning itself needs a device; here only the mode is kept).
 */
class ProximityMaster private constructor() {

    /** A BeaconProximityEnum type code. */
    @Volatile
    var beaconMode: Int = BeaconProximityEnum.STOP.typeCode

    /** A BeaconProximityEnum type code. */
    @Volatile
    var gimbalMode: Int = BeaconProximityEnum.STOP.typeCode

    @Volatile
    private var userPlaces: List<String> = emptyList()

    fun getUserPlaces(): List<String> = userPlaces

    fun setUserPlaces(places: List<String>) {
        userPlaces = places
    }

    companion object {
        private val instance = ProximityMaster()

        @JvmStatic
        var placeUpdateNotifier: EmkitPlaceUpdateNotifier? = null

        @JvmStatic
        fun getInstance(context: Context): ProximityMaster = instance
    }
}
