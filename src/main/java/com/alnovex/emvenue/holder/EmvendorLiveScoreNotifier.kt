/*
 * Callbacks for the live score fetch: the score, possibly null, or failure.
 */
package com.alnovex.emvenue.holder

import com.alnovex.emvenue.model.EmkitLiveScoreResponse

/** Answer to VenueAPIService.getLiveScore. */
interface EmvendorLiveScoreNotifier {
    fun liveScoreSuccess(response: EmkitLiveScoreResponse?)
    fun liveScoreFailure()
}
