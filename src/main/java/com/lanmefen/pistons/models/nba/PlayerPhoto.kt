package com.lanmefen.pistons.models.nba

import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.nba.team_stats.Photo

/**
 * An element of the "players" list in the shots response: a player id with its photo. The shot
 * chart does not read it; it is parsed only so the list has a type.
 */
data class PlayerPhoto(
    @SerializedName("pid") val pid: Int?,
    @SerializedName("photo") val photo: Photo?
)
