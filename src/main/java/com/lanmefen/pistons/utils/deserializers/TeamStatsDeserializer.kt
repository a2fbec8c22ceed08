/*
 * Flattens a JSON array of objects into one TeamStatsMap, keying each TeamStat by the property
 * name it was found under.
 */
package com.lanmefen.pistons.utils.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanmefen.pistons.models.TeamStat
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap
import java.lang.reflect.Type

class TeamStatsDeserializer:JsonDeserializer<TeamStatsMap> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TeamStatsMap {
        // A null json gives an empty map, and any element that is not an object makes asJsonObject
        // throw.
        val stats = json?.asJsonArray
        val map = TeamStatsMap()
        stats?.let {a ->
            a.forEach {
                val teamStatMap = it.asJsonObject
                if (teamStatMap.keySet().isNotEmpty()) {
                    teamStatMap.keySet().forEach { stat ->
                        val teamStat: TeamStat = Gson().fromJson(teamStatMap.get(stat), TeamStat::class.java)
                        // Entries from every array element go into this one map, in array order.
                        map.put(stat, teamStat)
                    }
                }
            }
        }
        return map
    }

}
