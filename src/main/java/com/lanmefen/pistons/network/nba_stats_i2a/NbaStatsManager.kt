/*
 * Builds a Retrofit client for the stats API once, at construction, and forwards each NbaStatsCore
 * call straight to the generated NbaStatsService, with no caching, retries or mapping. The init
 * block configures a single Retrofit.Builder step by step: an OkHttp client with timeouts and a
 * logging interceptor, two call adapters, then a Gson converter with custom deserializers, and
 * only then builds the service. Each instance builds its own OkHttpClient and therefore its own
 * connection pool. Two overrides call service methods with different names: getGameTeamStats calls
 * getTeamStats, and getTeamStats calls getStats.
 */
package com.lanmefen.pistons.network.nba_stats_i2a

import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import com.lanmefen.pistons.models.nba.shots.GameShotsResponse
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap
import com.lanmefen.pistons.utils.deserializers.GameDeserializer
import com.lanmefen.pistons.utils.deserializers.GameDetailsDeserializer
import com.lanmefen.pistons.utils.deserializers.GameShotsResponseDeserializer
import com.lanmefen.pistons.utils.deserializers.TeamStatsDeserializer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NbaStatsManager : NbaStatsCore {

    private val _service: NbaStatsService

    init {
        // The base URL ends with a slash, which Retrofit requires so that relative paths such as
        // "games/" resolve beneath it.
        val nbaStatsRetrofit = Retrofit.Builder().baseUrl("https://stats.example/api/v3/")
        // A call that cannot connect within 30 seconds, or waits longer than 30 seconds between
        // reads, fails.
        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
        }

        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            // NONE logs nothing, so this interceptor has no effect until the level is raised, for
            // example to BODY.
            level = HttpLoggingInterceptor.Level.NONE
        }

        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)

        // Retrofit.Builder is mutable, so client() inside let changes nbaStatsRetrofit itself; the
        // value let returns is discarded.
        okHttpClientBuilder.build().let { client -> nbaStatsRetrofit.client(client) }

        // Retrofit picks the first factory that accepts a return type. CoroutineCallAdapterFactory
        // accepts only Deferred types, so NetworkResponseAdapterFactory handles the
        // NetworkResponse types the service declares.
        nbaStatsRetrofit.apply {
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            addCallAdapterFactory(NetworkResponseAdapterFactory())
        }

        // Only these four types get custom deserializers, which also apply to Game items inside
        // the games list. Every other model is read by Gson's default reflection.
        val gsonConverterBuilder = GsonBuilder().apply {
            registerTypeAdapter(Game::class.java, GameDeserializer())
            registerTypeAdapter(TeamStatsMap::class.java, TeamStatsDeserializer())
            registerTypeAdapter(GameShotsResponse::class.java, GameShotsResponseDeserializer())
            registerTypeAdapter(GameDetails::class.java, GameDetailsDeserializer())
        }
        // Gson is the only converter, so every response type in NbaStatsService is parsed with the
        // configuration above.
        _service = nbaStatsRetrofit
            .addConverterFactory(GsonConverterFactory.create(gsonConverterBuilder.create()))
            .build()
            .create(NbaStatsService::class.java)
    }

    /**
     * Each override returns the service's NetworkResponse unchanged, and its return type is
     * inferred from NbaStatsService.
     */
    override suspend fun getGamesList(context: String, teamAbbr: String) =
        _service.getGamesList(context, teamAbbr)

    override suspend fun getGameDetails(gameId: String, context: String) =
        _service.getGameDetails(gameId, context)

    /**
     * This calls the per-game service method getTeamStats, whereas getTeamStats below calls
     * getStats for a whole team.
     */
    override suspend fun getGameTeamStats(gameId: String, context: String) =
        _service.getTeamStats(gameId, context)

    override suspend fun getPlayerStats(playerId: String, context: String) =
        _service.getPlayerStats(playerId, context)

    override suspend fun getTeamLeaders(context: String) =
        _service.getTeamLeaders(context)

    override suspend fun getTeamStats(teamId: String, context: String) =
        _service.getStats(teamId, context)

    override suspend fun getPlayerStatsList(context: String, teamAbbr: String) =
        _service.getPlayersStatsList(context, teamAbbr)

    override suspend fun getStandingsData(context: String, teamAbbr: String) =
        _service.getStandingsData(context, teamAbbr)

    override suspend fun getMatchUp(visitTeamId: String, homeTeamId: String, context: String) =
        _service.getMatchUp(visitTeamId, homeTeamId, context)

    override suspend fun getGameShots(gameId: String, context: String) =
        _service.getGameShots(gameId, context)

    override suspend fun getGameEvents(gameId: String, context: String) =
        _service.getGameEvents(gameId, context)
}
