/*
 * Gson deserializer for Game that parses the object with a fresh default Gson and then fills two
 * derived display fields: a comma-separated list of broadcaster names for the game's side, and a
 * short month-day date.
 */
package com.lanmefen.pistons.utils.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanmefen.pistons.models.games.Game
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GameDeserializer: JsonDeserializer<Game> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Game? {
        // A null json yields null. Scope matching below ignores case, and a null broadcasters list
        // leaves broadcastersString null.
        return json?.let { j ->
            val game = Gson().fromJson(j, Game::class.java)
            // Only the broadcasters matching the game's home/away scope are listed.
            game.broadcastersString = game.broadcasters
                ?.asSequence()
                ?.filter { it.scope?.equals(if (game.isHomeGame) "home" else "away", true) == true }
                ?.map { it.disp }
                ?.toList()?.joinToString()


            // A missing dateInMillisecond falls back to the current time, so the short date then
            // shows today in the device's time zone.
            val d = Date(game.dateInMillisecond ?: System.currentTimeMillis())
            game.formattedShortDate = SimpleDateFormat("MMM d", Locale.US).apply {
                timeZone = TimeZone.getDefault()
            }
                .format(d)
            game
        }
    }

}
