/*
 * Gathers the home screen's tab, tweet, game and menu callbacks into one contract, and extends the
 * media and schedule callback interfaces so a single implementer handles all of them.
 */
package com.lanmefen.pistons.models.interfaces

import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.enums.HomeTab
import com.lanmefen.pistons.models.games.Game

interface IHomeActions : IMediaActions, IScheduleActions
{
    fun onHomeTabSelected(selectedTab: HomeTab)

    fun onTweetClicked(url: String)
    fun onTwitterVideoClicked(url: String)

    fun onGameClicked(game: Game)

    fun onMenuItemClicked(item: VzMenuItem)
}
