/*
 * Defines a closed set of home-feed row variants, each wrapping the data one row needs, so a
 * `when` over the sealed interface can cover every case without an else branch.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.models.GameLiveViewData
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.enums.HomeTab
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.media.MediaModel

sealed interface CellHomeData {
    class Live(var gameLiveViewData: GameLiveViewData) : CellHomeData
    class Contextual(var data: VzMenuItem, val useAdditionalTopSpace: Boolean, val useAdditionalBottomSpace: Boolean) :
        CellHomeData

    class TopCarousel(var data: List<VzMenuItem>) : CellHomeData
    class MiddleCarousel(var data: List<VzMenuItem>) : CellHomeData
    class Tabs(val selectedTab: HomeTab) : CellHomeData
    class Media(val data: MediaModel) : CellHomeData
    class Ads(val data: Any) : CellHomeData
    object Progress : CellHomeData
    class Twitter(
        val id: String,
        val publishedTime: String,
        val text: String,
        val image: String,
        val imageRatio: String,
        val showQuotes: Boolean,
        val externalUrl: String,
        val videoUrl: String?
    ) : CellHomeData {
        /**
         * True only when videoUrl is non-null and holds a non-whitespace character, so an empty or
         * blank string counts as no video.
         */
        fun isVideoContent() = !videoUrl.isNullOrBlank()
    }

    /**
     * All three properties are var, so the list, item width and start index can be changed in
     * place after the row is built.
     */
    class GameList(var gameList: List<Game>, var singleGameWidth: Int, var initIndex: Int) : CellHomeData
}
