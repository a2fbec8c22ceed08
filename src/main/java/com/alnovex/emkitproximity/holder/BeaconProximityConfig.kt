package com.alnovex.emkitproximity.holder

/** Posted on EventBus to start or stop beacon scanning; [mode] is a BeaconProximityEnum type code. */
class BeaconProximityConfig {
    var mode: Int = BeaconProximityEnum.STOP.typeCode
}
