package com.lanmefen.pistons.models.nba.shots

import android.util.SparseArray

import com.lanmefen.pistons.models.nba.PlayerPhoto

data class GameShotsResponse (
    val stages: SparseArray<ArrayList<Shot>>,
    val players: ArrayList<PlayerPhoto>
) {
    fun getAllShots(): List<Shot> {
        val allList = mutableListOf<Shot>()

        // Walks every entry by index with valueAt, in key order, and skips null values.
        if (stages.size() != 0) {
            (0 until stages.size()).forEach {
                stages.valueAt(it)?.toList()?.let { list -> allList.addAll(list) }
            }
        }

        return allList
    }
}
