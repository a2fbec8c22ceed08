/*
 * Sends two backend requests through EmkitBackend and maps each outcome onto its notifier; both
 * failure lambdas ignore the two arguments backend.send gives them.
 */
package com.alnovex.emvenue.utils

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emvenue.holder.EmvendorLiveScoreNotifier
import com.alnovex.emvenue.tickets.notifier.EmvenueTicketEventListNotifier

/** The venue's live score and ticketed events from the SDK backend. */
class VenueAPIService(context: Context) {

    private val backend = EmkitBackend.get(context)

    fun getLiveScore(notifier: EmvendorLiveScoreNotifier) {
        backend.send(backend.api.liveScore(), { _, _ -> notifier.liveScoreFailure() }) { notifier.liveScoreSuccess(it) }
    }

    fun getGeneralEvents(notifier: EmvenueTicketEventListNotifier) {
        backend.send(backend.api.ticketEvents(), { _, _ -> notifier.emvenueonEventListFailure() }) {
            // A null success value counts as failure, so emvenueonEventListSuccess never sees
            // null, whereas getLiveScore passes its value on unchecked.
            if (it == null) notifier.emvenueonEventListFailure() else notifier.emvenueonEventListSuccess(it)
        }
    }
}
