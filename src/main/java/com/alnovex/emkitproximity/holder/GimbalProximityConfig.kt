package com.alnovex.emkitproximity.holder

/** Posted on EventBus to start or stop Gimbal scanning; [mode] is a BeaconProximityEnum type code. */
class GimbalProximityConfig {
    var mode: Int = BeaconProximityEnum.STOP.typeCode
}
