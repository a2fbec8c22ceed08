package com.lanmefen.pistons.models.nba.shots

import android.util.SparseArray

import com.lanmefen.pistons.models.nba.PlayerPhoto

data class GameShotsResponse (
    val stages: SparseArray<ArrayList<Shot>>,
    val players: ArrayList<PlayerPhoto>
) {
    fun getAllShots(): List<Shot> {
        val allList = mutableListOf<Shot>()

        // Looks up keys 0 to size-1 with get, in key order, and skips keys with no value.
        if (stages.size() != 0) {
            (0 until stages.size()).forEach {
                stages[it]?.toList()?.let { list -> allList.addAll(list) }
            }
        }

        return allList
    }
}
