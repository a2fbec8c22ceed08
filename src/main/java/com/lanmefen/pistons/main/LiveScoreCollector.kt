/*
 * Logs each live score value from a collected flow, null included, and forwards it to
 * DataCache.liveGameData.
 */
package com.lanmefen.pistons.main

import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.utils.logs.Logger

import kotlinx.coroutines.flow.FlowCollector

class LiveScoreCollector : FlowCollector<LiveScoreData?> {
    override suspend fun emit(value: LiveScoreData?) {
        Logger.d("#Main socket data: ${value ?: ""}")
        DataCache.liveGameData.emit(value)
    }
}
