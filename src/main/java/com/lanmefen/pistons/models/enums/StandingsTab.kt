/*
 * Two standings groupings to choose between: Division and Conference values.
 */
package com.lanmefen.pistons.models.enums

enum class StandingsTab {
    Division,
    Conference
}
