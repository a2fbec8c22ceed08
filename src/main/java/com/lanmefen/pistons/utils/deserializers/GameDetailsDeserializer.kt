/*
 * Parses GameDetails with a plain Gson instance, then copies the top-level home and visitor
 * colours onto the matching team objects; the safe call skips any missing team.
 */
package com.lanmefen.pistons.utils.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import java.lang.reflect.Type

class GameDetailsDeserializer : JsonDeserializer<GameDetails> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GameDetails = Gson().fromJson(json, GameDetails::class.java).also {
        it.homeTeam?.teamColor = it.homeColor
        it.visitorTeam?.teamColor = it.visitorColor
    }
}
