/*
 * Holds one team leader's name, stat text, image string, stat label resource and border flag.
 */
package com.lanmefen.pistons.models.sealed

import androidx.annotation.StringRes

sealed interface CellTeamLeaderData {
    class Leader(val name: String,
        val stringStatsValue: String,
        val leaderImage: String,
        @StringRes val statsNameRes: Int,
        val showBorder: Boolean):
        CellTeamLeaderData
}
