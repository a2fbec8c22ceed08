package com.lanmefen.pistons.models.nba.team_stats

import androidx.collection.ArrayMap
import com.lanmefen.pistons.models.TeamStat

/**
 * Every override only calls super. The overrides narrow parameters to non-null String keys and
 * TeamStat values.
 */
class TeamStatsMap : ArrayMap<String, TeamStat>() {
	override fun containsKey(key: String) = super.containsKey(key)
	override fun containsValue(value: TeamStat) = super.containsValue(value)
	override fun get(key: String) = super.get(key)
	override fun getOrDefault(key: String, defaultValue: TeamStat) = super.getOrDefault(key, defaultValue)
	override fun remove(key: String) = super.remove(key)
	override fun remove(key: String, value: TeamStat) = super.remove(key, value)
}
