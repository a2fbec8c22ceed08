/*
 * Builds a GameShotsResponse from a JSON object. Its "players" key holds player photos, and every
 * other key holds one shot list, which is stored by period in a SparseArray.
 */
package com.lanmefen.pistons.utils.deserializers

import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.lanmefen.pistons.models.nba.PlayerPhoto
import com.lanmefen.pistons.models.nba.shots.GameShotsResponse
import com.lanmefen.pistons.models.nba.shots.Shot
import java.lang.reflect.Type
import java.util.ArrayList

class GameShotsResponseDeserializer : JsonDeserializer<GameShotsResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = json?.run {
        val shotsListType = object : TypeToken<ArrayList<Shot>>() {}.type

        val responseData = asJsonObject.entrySet()
        val dataList = SparseArray<ArrayList<Shot>>(responseData.size)
        var players = ArrayList<PlayerPhoto>()
        // Every key except "players" is a 1-based period number holding that period's shots.
        responseData.forEach {
            if ("players".equals(it.key, true)) {
                val listType = object : TypeToken<ArrayList<PlayerPhoto>>() {}.type
                // The "players" key is matched ignoring case; if it is absent, players stays an
                // empty list.
                players = Gson().fromJson(it.value, listType)
                return@forEach
            }

            // Keys other than "players" must be integer strings, because key "3" is stored at
            // index 2 and period 1 lands at index 0.
            val i = it.key.toInt()-1
            dataList.put(i, Gson().fromJson(it.value, shotsListType))
        }

        GameShotsResponse(dataList, players)
    }
}
