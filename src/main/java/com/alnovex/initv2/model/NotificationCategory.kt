package com.alnovex.initv2.model

/** A notification category choice sent to the backend: which category, on or off. */
class NotificationCategory(
    var key: String? = null,
    var isEnabled: Boolean = false
)
