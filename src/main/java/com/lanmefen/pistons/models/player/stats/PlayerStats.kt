/*
 * Holds the JSON "regular" and "playoffs" stat lists and a "current" entry, all nullable.
 */
package com.lanmefen.pistons.models.player.stats

import com.google.gson.annotations.SerializedName

data class PlayerStats(
        @SerializedName("regular") val regular: List<StatModel>?,
        @SerializedName("playoffs") val playoffs: List<StatModel>?,
        @SerializedName("current") val current: StatModel?
)
