package com.lanmefen.utils.analytics.model

/** One analytics event as the SDK backend takes it. */
class LogEvent {
    var eventCategory: String? = null
    var eventType: String? = null
    var eventValue: String? = null
    var emp2UserId: String? = null
    var screenReference: String? = null
    var sessionId: String? = null
}
