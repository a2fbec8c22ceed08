package com.alnovex.venueidentity.model

/** One named profile property, e.g. firstName or postalCode. */
class ProfileProperty(
    var propertyName: String = "",
    var propertyValue: String = ""
)
