/*
 * Groups a player, their stats and a list of media items, each nullable so any part may be absent.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.player.PlayerV2
import com.lanmefen.pistons.models.player.stats.PlayerStats

data class PlayerDetailsWrapper(
    val playerV2: PlayerV2?,
    val playerStats: PlayerStats?,
    val articleList: List<MediaModel>?
)
