package com.alnovex.emvenue.websocket

import com.google.gson.annotations.SerializedName

/** One live update of a game, as the live-score socket sends it. */
class GameStats(
    @SerializedName("Home Score") var homeScore: String? = null,
    @SerializedName("Away Score") var awayScore: String? = null,
    @SerializedName("Quarter Number") var quarter: String? = null,
    @SerializedName("GameStatusText") var statusText: String? = null,
    @SerializedName("Time remaining") var timeRemaining: String? = null
)
