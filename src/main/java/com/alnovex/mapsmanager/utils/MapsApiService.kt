/*
 * Issues the venue-map calls (locations, a location's map data, the near-me lookup and the players
 * list) through one Retrofit client that is built on first use and then reused. Each request
 * carries the app's API key header. answer() turns every outcome into a nullable value, so HTTP
 * errors, empty bodies and network failures all reach callers as null. Each public method then
 * maps that value onto its notifier or callback.
 */
package com.alnovex.mapsmanager.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alnovex.emkitmanager.R
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.mapsmanager.adapter.MapLocationsAdapter.MapLocation
import com.alnovex.mapsmanager.adapter.MapLocationsAdapter.MapLocationsHolder
import com.alnovex.mapsmanager.holder.MapPlayerGroupData
import com.alnovex.mapsmanager.holder.Maps
import com.alnovex.mapsmanager.holder.Nearme_POI
import com.alnovex.mapsmanager.notifier.LegacyLoadMapDataNotifier
import com.alnovex.mapsmanager.notifier.MapPlayersNotifier
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.concurrent.Executor

/** The venue-map calls to the SDK backend; every answer comes on the main thread. */
object MapsApiService {

    /**
     * Shapes that Gson fills from the JSON answers; every field is nullable because a key missing
     * from the JSON leaves it null.
     */
    class Level(val id: String?, val name: String?)
    class Location(val id: String?, val name: String?, val type: String?, val levels: List<Level>?)
    class Players(val players: List<MapPlayerGroupData>?, val groups: List<MapPlayerGroupData>?)

    /**
     * Retrofit resolves these relative paths against EmkitBackend.BASE_URL, which Retrofit
     * requires to end with a slash.
     */
    private interface MapsApi {
        @GET("v1/maps/locations")
        fun locations(): Call<List<Location>>

        @GET("v1/maps/{id}")
        fun maps(@Path("id") locationId: String): Call<Maps>

        @POST("v1/maps/nearme")
        fun nearMe(@Body sightings: okhttp3.RequestBody): Call<Nearme_POI>

        @GET("v1/maps/players")
        fun players(): Call<Players>
    }

    /**
     * Filled once by api(context) and then reused, so the API key read from the first context is
     * sent on every later call.
     */
    private var api: MapsApi? = null

    /**
     * Returns the cached client or builds it: an OkHttp interceptor adds X-Api-Key to each
     * request, and the callback executor posts Retrofit's callbacks through a main-looper handler.
     */
    private fun api(context: Context): MapsApi = api ?: run {
        val key = context.getString(R.string.emkitAPIKey)
        val main = Handler(Looper.getMainLooper())
        Retrofit.Builder()
            .baseUrl(EmkitBackend.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("X-Api-Key", key).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(Executor { main.post(it) })
            .build().create(MapsApi::class.java).also { api = it }
    }

    /**
     * Enqueues the call and calls done once: with the body on a 2xx status, or with null on any
     * other status, an empty body or a network failure.
     */
    private fun <T> Call<T>.answer(done: (T?) -> Unit) = enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = done(if (response.isSuccessful) response.body() else null)
        override fun onFailure(call: Call<T>, t: Throwable) = done(null)
    })

    /** The venue's locations, each with its levels as children; null when they can't be had. */
    internal fun getMapLocations(context: Context, done: (List<MapLocationsHolder>?) -> Unit) =
        api(context).locations().answer { locations ->
            done(locations?.map { l ->
                MapLocationsHolder(MapLocation(l.id, l.type, l.name), l.levels.orEmpty().map { MapLocation(it.id, "level", it.name) })
            })
        }

    /**
     * Reports LoadMapSuccess with the parsed map, or LoadMapDataFailure for any null answer,
     * whether an error status, an empty body or no connection.
     */
    @JvmStatic
    fun loadMapData(context: Context, locationId: String, notifier: LegacyLoadMapDataNotifier) =
        api(context).maps(locationId).answer { maps ->
            if (maps != null) notifier.LoadMapSuccess(maps) else notifier.LoadMapDataFailure()
        }

    /** Where the posted beacon sightings place the user (or its error code); null when unreachable. */
    @JvmStatic
    fun getNearMe(context: Context, sightings: String, done: (Nearme_POI?) -> Unit) =
        api(context).nearMe(sightings.toRequestBody("application/json".toMediaType()))
            .answer(done)

    /** Nothing is told when the players can't be had. */
    @JvmStatic
    fun getPlayers(context: Context, notifier: MapPlayersNotifier) = api(context).players().answer { answer ->
        if (answer != null) notifier.onPlayersLoaded(answer.players.orEmpty(), answer.groups.orEmpty())
    }
}
