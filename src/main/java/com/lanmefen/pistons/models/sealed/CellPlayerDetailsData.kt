/*
 * Player detail rows are a header of display-ready strings, a news story, or a stats list, and
 * most header fields may be null.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.player.stats.StatModel

sealed interface CellPlayerDetailsData {
    /**
     * selectedTab, pagerPosition and playersCount are mutable, and pagerPosition has no default,
     * so callers must always pass it.
     */
    class TopCell(
        val playerName: String,
        val playerBaseInfo: String,
        val twitterUrl: String?,
        val instagramUrl: String?,
        val playerImage: String?,
        val ppg: String?,
        val rpg: String?,
        val apg: String?,
        val height: String?,
        val weight: String?,
        val dobString: String?,
        val yearsInNba: String?,
        var selectedTab: Int = 0,
        var pagerPosition: Int,
        var playersCount: Int = 0
    ) : CellPlayerDetailsData

    class NewsCell(val story: MediaModel) : CellPlayerDetailsData

    class StatsCell(val statsList: List<StatModel>) : CellPlayerDetailsData
}
