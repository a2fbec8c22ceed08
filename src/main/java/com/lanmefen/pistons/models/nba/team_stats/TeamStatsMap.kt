/*
 * Names a map type from String keys to TeamStat values, backed by androidx ArrayMap, which keeps
 * entries in arrays sorted by key hash and finds keys by binary search.
 */
package com.lanmefen.pistons.models.nba.team_stats

import androidx.collection.ArrayMap
import com.lanmefen.pistons.models.TeamStat

/**
 * Every override only calls super.
 */
class TeamStatsMap : ArrayMap<String, TeamStat>() {
	override fun containsKey(key: Any?) = super.containsKey(key)
	override fun containsValue(value: Any?) = super.containsValue(value)
	override fun get(key: Any?) = super.get(key)
	override fun getOrDefault(key: String, defaultValue: TeamStat) = super.getOrDefault(key, defaultValue)
	override fun remove(key: Any?) = super.remove(key)
	override fun remove(key: String, value: TeamStat) = super.remove(key, value)
}
