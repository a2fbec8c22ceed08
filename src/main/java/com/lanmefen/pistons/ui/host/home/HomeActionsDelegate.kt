package com.lanmefen.pistons.ui.host.home

import com.lanmefen.pistons.extensions.asNbaUrl
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.openBuyParkingScreen
import com.lanmefen.pistons.extensions.openBuyTicketsScreen
import com.lanmefen.pistons.extensions.openExternalLink
import com.lanmefen.pistons.extensions.openGameDetailsScreen
import com.lanmefen.pistons.extensions.openMediaDetailsScreen
import com.lanmefen.pistons.extensions.openTuneInScreen
import com.lanmefen.pistons.extensions.openVideoPlayerScreen
import com.lanmefen.pistons.extensions.shareContent
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.enums.HomeTab
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.utils.base.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The home feed's actions for the fragment that holds the property
 * (`val actions: IHomeActions by HomeActionsDelegate()`): each one goes to the app's own link and
 * screen helpers, with that fragment as the receiver. A tab change reaches [HomeFragment.changeTab].
 */
class HomeActionsDelegate : ReadOnlyProperty<BaseFragment<*, *>, IHomeActions> {

    private var actions: IHomeActions? = null

    override fun getValue(thisRef: BaseFragment<*, *>, property: KProperty<*>): IHomeActions =
        actions ?: Actions(thisRef).also { actions = it }

    private class Actions(private val fragment: BaseFragment<*, *>) : IHomeActions {
        override fun onHomeTabSelected(selectedTab: HomeTab) {
            (fragment as? HomeFragment)?.changeTab(selectedTab)
        }

        // A tweet's link leaves the app, for the browser or the social app to open.
        override fun onTweetClicked(url: String) = fragment.openExternalLink(url)

        override fun onTwitterVideoClicked(url: String) = fragment.openVideoPlayerScreen(url)

        override fun onGameClicked(game: Game) = fragment.openGameDetailsScreen(game.nbaId)

        override fun onMenuItemClicked(item: VzMenuItem) = fragment.handleRootDeepLink(item)

        override fun onNbaMediaClicked(media: MediaModel) = fragment.openMediaDetailsScreen(media)

        override fun onNbaMediaShareClicked(media: MediaModel) = fragment.shareContent(media.url?.asNbaUrl())

        override fun onLiveStatsClicked(game: Game) = fragment.openGameDetailsScreen(game.nbaId)

        override fun onTuneInClicked(game: Game) = fragment.openTuneInScreen()

        // A played game's page holds its recap.
        override fun onRecapClicked(game: Game) = fragment.openGameDetailsScreen(game.nbaId)

        override fun onBuyTicketsClicked(game: Game) = fragment.openBuyTicketsScreen(game)

        override fun onBuyParkingClicked(game: Game) = fragment.openBuyParkingScreen()
    }
}
