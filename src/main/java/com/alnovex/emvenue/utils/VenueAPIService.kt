package com.alnovex.emvenue.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alnovex.emvenue.holder.EmvendorLiveScoreNotifier

/** The venue's live score from the SDK backend. */
class VenueAPIService(private val context: Context) {

    fun getLiveScore(notifier: EmvendorLiveScoreNotifier) {
        Handler(Looper.getMainLooper()).post { notifier.liveScoreFailure() }
    }
}
