package com.alnovex.emvenue.model

/** The venue's current game score. */
class EmkitLiveScoreResponse(
    var gameId: String? = null,
    var status: String? = null,
    var period: Int? = null,
    var homeTeam: String? = null,
    var homeScore: Int? = null,
    var visitorTeam: String? = null,
    var visitorScore: Int? = null
)
