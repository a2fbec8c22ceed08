package com.alnovex.initv2.new_model

/** The app's settings on the SDK backend. */
class ApplicationData(var proximityServices: ProximityServices? = null)
