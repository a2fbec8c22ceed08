package com.alnovex.emvenue.utils

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emvenue.holder.EmvendorLiveScoreNotifier

/** The venue's live score from the SDK backend. */
class VenueAPIService(context: Context) {

    private val backend = EmkitBackend.get(context)

    fun getLiveScore(notifier: EmvendorLiveScoreNotifier) {
        backend.send(backend.api.liveScore(), { _, _ -> notifier.liveScoreFailure() }) { notifier.liveScoreSuccess(it) }
    }
}
