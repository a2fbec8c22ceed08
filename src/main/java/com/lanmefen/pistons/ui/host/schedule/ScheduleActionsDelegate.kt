package com.lanmefen.pistons.ui.host.schedule

import com.lanmefen.pistons.extensions.openBuyParkingScreen
import com.lanmefen.pistons.extensions.openBuyTicketsScreen
import com.lanmefen.pistons.extensions.openGameDetailsScreen
import com.lanmefen.pistons.extensions.openTuneInScreen
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.interfaces.IScheduleActions
import com.lanmefen.pistons.utils.base.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The schedule rows' actions for the fragment that holds the property
 * (`val actions by ScheduleActionsDelegate()`): each goes to the app's screen helpers with that
 * fragment as the receiver, made once per fragment.
 */
class ScheduleActionsDelegate : ReadOnlyProperty<BaseFragment<*, *>, IScheduleActions> {

    private var actions: IScheduleActions? = null

    override fun getValue(thisRef: BaseFragment<*, *>, property: KProperty<*>): IScheduleActions =
        actions ?: Actions(thisRef).also { actions = it }

    private class Actions(private val fragment: BaseFragment<*, *>) : IScheduleActions {
        override fun onLiveStatsClicked(game: Game) = fragment.openGameDetailsScreen(game.nbaId)

        override fun onTuneInClicked(game: Game) = fragment.openTuneInScreen()

        // A played game's page holds its recap.
        override fun onRecapClicked(game: Game) = fragment.openGameDetailsScreen(game.nbaId)

        override fun onBuyTicketsClicked(game: Game) = fragment.openBuyTicketsScreen(game)

        override fun onBuyParkingClicked(game: Game) = fragment.openBuyParkingScreen()
    }
}
