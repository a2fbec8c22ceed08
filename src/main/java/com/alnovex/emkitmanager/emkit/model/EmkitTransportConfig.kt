package com.alnovex.emkitmanager.emkit.model

/** The ways to and from the venue that the app offers. */
class EmkitTransportConfig(var options: List<EmkitTransportOption>? = null)

class EmkitTransportOption(var type: String? = null, var title: String? = null, var url: String? = null)
