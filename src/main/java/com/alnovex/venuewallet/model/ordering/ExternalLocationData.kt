package com.alnovex.venuewallet.model.ordering

/** The location an order is placed at. */
class ExternalLocationData(var locationDescription: String? = null)
