package com.alnovex.initv2.new_model

/** Which proximity services the app uses: "1" for on. */
class ProximityServices(
    var lowBattery: String? = null,
    var radiusBle: String? = null,
    var gimbalBle: String? = null
)
