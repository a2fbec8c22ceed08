/*
 * Play-by-play rows are either a bare special-event message or an event whose only required fields
 * are the result and highlight flag.
 */
package com.lanmefen.pistons.models.sealed

sealed interface CellPlayByPlayData {
    data class SpecialEvent(val message: String) : CellPlayByPlayData
    data class Event(
        val markerColor: String? = null,
        val teamAbbr: String? = null,
        val time: String? = null,
        val message: String? = null,
        val result: String,
        val isHighlighted: Boolean,
    ) : CellPlayByPlayData
}
