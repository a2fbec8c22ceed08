package com.alnovex.emkitproximity.holder

/** What a proximity config asks the scanner to do. */
enum class BeaconProximityEnum(val typeCode: Int) {
    STOP(0),
    START(1)
}
