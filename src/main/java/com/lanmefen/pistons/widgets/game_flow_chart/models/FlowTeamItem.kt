/*
 * Read-only contract giving a team's name, colour int and bold flag.
 */
package com.lanmefen.pistons.widgets.game_flow_chart.models

interface FlowTeamItem {
    fun teamName(): String
    fun teamColor(): Int
    fun isBold(): Boolean
}
