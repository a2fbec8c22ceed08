/*
 * Implements SportsFwkCore by building one Retrofit client in the constructor and forwarding each
 * call to the generated SportsFwkService. The OkHttp client gets 30-second connect and read
 * timeouts, Gson converts bodies, and NetworkResponseAdapterFactory wraps each result so failures
 * come back as values rather than as thrown exceptions.
 */
package com.lanmefen.pistons.network.sports_fwk

import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponse
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.player.PlayerV2
import com.lanmefen.pistons.models.sealed.ErrorResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SportsFwkManager : SportsFwkCore {
    /**
     * Created once in init and reused by every call, so all requests share one OkHttp client.
     */
    private val _service: SportsFwkService

    init {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://api.example:8080")
            .client(OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                addInterceptor(HttpLoggingInterceptor().apply {
                    // The interceptor is installed, but with level NONE it writes nothing.
                    level = HttpLoggingInterceptor.Level.NONE
                })
            }.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()

        _service = retrofit.create(SportsFwkService::class.java)
    }
    /**
     * The team id goes out as the sportsTeamId query parameter.
     */
    override suspend fun getLiveScore(teamId: String) =
        _service.getLiveScore(context = teamId)

    override suspend fun getPlayerList(teamId: String) = _service.getPlayerList(context = teamId)

    override suspend fun getPlayerDetails(
        teamId: String,
        playerId: String
    ): NetworkResponse<PlayerV2, ErrorResponse<String>> =
        _service.getPlayerDetails(teamId, playerId)

    /**
     * Relies on getMockLiveGame's default path type and team id, so no argument is passed.
     */
    override suspend fun getLMockLiveScore(): NetworkResponse<LiveScoreData, ErrorResponse<String>> {
        return _service.getMockLiveGame()
    }
}
