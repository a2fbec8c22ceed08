/*
 * Holds a list of shots with four independent flags, made and missed for visitor and home.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.nba.shots.Shot

data class ShotsSatsDataWrapper(
    val shots: List<Shot>,
    val isVisitorMadeSelected: Boolean,
    val isVisitorMissedSelected: Boolean,
    val isHomeMadeSelected: Boolean,
    val isHomeMissedSelected: Boolean)
