/*
 * Carries schedule data: games grouped under string keys, month label items, the selected month
 * key, the selected day timestamp and an optional sponsor menu.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.widgets.month_selector.MonthLabelItem

data class ScheduleDataWrapper(
    val sponsorMenu: VzMenuItem?,
    val eventsMap: Map<String, List<Game>>,
    val monthsLabelsItems: List<MonthLabelItem>,
    val selectedMonthKey: String,
    val selectedDayTimeStamp: Long
)
