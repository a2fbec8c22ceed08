/*
 * Holds the team entries that a stats response parses into; the overrides only delegate to
 * ArrayList.
 */
package com.lanmefen.pistons.models.nba.team_stats

class TeamStatsResponse : ArrayList<TeamStatsItem>() {
	override fun contains(element: TeamStatsItem) = super.contains(element)
	override fun indexOf(element: TeamStatsItem) = super.indexOf(element)
	override fun lastIndexOf(element: TeamStatsItem) = super.lastIndexOf(element)
	override fun removeAt(index: Int) = super.removeAt(index)
	override fun remove(element: TeamStatsItem) = super.remove(element)

	/**
	 * Both lookups return the first match or null; an item with a null team matches neither.
	 */
	val homeStats get() = find { it.team?.isHomeTeam ?: false }
	val visitStats get() = find { !(it.team?.isHomeTeam ?: true) }
}
