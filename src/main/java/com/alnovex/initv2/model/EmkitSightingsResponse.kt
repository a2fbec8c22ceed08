package com.alnovex.initv2.model

/** The backend's reply to a sighting: the transmitter's campaign to show, or an error code. */
class EmkitSightingsResponse(
    var errorCode: String? = null,
    var title: String? = null,
    var message: String? = null
)
