package com.lanmefen.utils.analytics

import android.app.Activity
import android.content.Context
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.initv2.EmkitInstance
import com.lanmefen.utils.analytics.model.LogEvent

/** Sends the SDK's analytics events to its backend, with the session's authorization when there is one. */
object VzAnalyticsManager {

    @JvmStatic
    fun logEventFwk(event: LogEvent) {
        send(EmkitInstance.getContext(), event)
    }

    /** A screen view: the screen's name is the event's value and screen reference. */
    @JvmStatic
    fun logScreenFwk(activity: Activity, screen: String) {
        val event = LogEvent()
        event.eventCategory = "Screen"
        event.eventType = "Screen View"
        event.eventValue = screen
        event.screenReference = screen
        event.emp2UserId = EmkitMaster.getInstance(activity).sdkUserId
        send(activity, event)
    }

    private fun send(context: Context, event: LogEvent) {
        val backend = EmkitBackend.get(context)
        backend.send(backend.api.logEvent(backend.authorization, event), { _, _ -> }) {}
    }
}
