package com.alnovex.initv2.model

/** A notification category as the backend lists it: its key, display value and whether it is on. */
class NotificationCategoryObject(
    var key: String? = null,
    var value: String? = null,
    var isEnabled: Boolean = false
)
