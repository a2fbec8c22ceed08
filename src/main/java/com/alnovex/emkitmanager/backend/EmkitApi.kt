/*
 * Retrofit interface for the SDK backend's REST endpoints, plus small answer types for some of
 * them. Calls are sent through EmkitBackend.send, which passes a 2xx body to its ok callback and
 * anything else to failed. The sign-in calls return a SessionAnswer, which EmkitBackend.save
 * stores; anonymous false there marks a signed-in user. Endpoints typed Call<String> get the raw
 * body as text, because EmkitBackend.retrofit adds the scalars converter ahead of Gson.
 */
package com.alnovex.emkitmanager.backend

import com.alnovex.emvenue.model.EmVenueMenuResponse
import com.alnovex.emvenue.model.EmkitLiveScoreResponse
import com.alnovex.emvenue.pwa.tickets.model.AccessPageDetailsResponse
import com.alnovex.emvenue.tickets.EmvenueTicketEventList
import com.alnovex.initv2.model.EmkitMessageObjectData
import com.alnovex.initv2.new_model.ApplicationData
import com.alnovex.initv2.model.NotificationCategory
import com.alnovex.initv2.model.NotificationCategoryObject
import com.alnovex.initv2.model.UserAppData
import com.alnovex.venueidentity.model.AuthorizeToken
import com.alnovex.venueidentity.model.VzUserProfile
import okhttp3.RequestBody
import com.lanmefen.utils.analytics.model.LogEvent
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's answer to init and the sign-in calls: the session and, for a user, the profile and token set. */
internal class SessionAnswer(
    var token: String = "",
    var userId: String? = null,
    var anonymous: Boolean = true,
    var profile: VzUserProfile? = null,
    var tokens: AuthorizeToken? = null
)

/**
 * Both delete calls answer with this. The constructor gives every field a default, so Gson can
 * build it without arguments, and deleted stays 0 when the body leaves it out.
 */
internal class DeletedAnswer(var deleted: Int = 0)

/** A venue place: a circle of [radius] metres around ([lat], [lng]). */
internal class VenuePlace(var name: String? = null, var lat: Double = 0.0, var lng: Double = 0.0, var radius: Double = 0.0)

/** The SDK backend's REST calls. Calls for a session carry "Authorization: Bearer <token>". */
@JvmSuppressWildcards
internal interface EmkitApi {
    /**
     * The header is nullable so init can run before any token is stored; Retrofit leaves out a
     * header whose value is null.
     */
    @POST("v1/init")
    fun init(@Header("Authorization") authorization: String?, @Body body: Map<String, Any?>): Call<SessionAnswer>

    /**
     * Needs a session token; the plain-text answer comes through the scalars converter.
     */
    @POST("v1/device")
    fun device(@Header("Authorization") authorization: String, @Body body: Map<String, String?>): Call<String>

    /**
     * register, login and ticketLogin carry no Authorization header, because they create the
     * session that later calls send.
     */
    @POST("v1/auth/register")
    fun register(@Body body: Map<String, String?>): Call<SessionAnswer>

    @POST("v1/auth/login")
    fun login(@Body body: Map<String, String?>): Call<SessionAnswer>

    @POST("v1/auth/ticket")
    fun ticketLogin(@Body body: Map<String, String?>): Call<SessionAnswer>

    /** A new token set for the refresh token of the kept one. */
    @POST("v1/auth/token")
    fun refreshToken(@Body body: Map<String, String?>): Call<AuthorizeToken>

    /**
     * Sends only the stored bearer token, with no body.
     */
    @POST("v1/auth/auto")
    fun autoLogin(@Header("Authorization") authorization: String): Call<SessionAnswer>

    @POST("v1/auth/signout")
    fun signOut(@Header("Authorization") authorization: String): Call<String>

    @POST("v1/auth/password-reset")
    fun resetPassword(@Body body: Map<String, String?>): Call<String>

    /**
     * Answers raw JSON text, not a parsed profile.
     */
    @GET("v1/me")
    fun profile(@Header("Authorization") authorization: String): Call<String>

    @PUT("v1/me")
    fun updateProfile(@Header("Authorization") authorization: String, @Body body: Map<String, String>): Call<String>

    @PUT("v1/me/photo")
    fun updatePhoto(@Header("Authorization") authorization: String, @Body body: Map<String, String>): Call<UserAppData>

    @GET("v1/notifications/categories")
    fun categories(@Header("Authorization") authorization: String): Call<List<NotificationCategoryObject>>

    @PUT("v1/notifications/categories")
    fun setCategories(@Header("Authorization") authorization: String, @Body body: List<NotificationCategory>): Call<String>

    /**
     * Retrofit writes the Long since value into the query string with toString.
     */
    @GET("v1/inbox")
    fun inbox(@Header("Authorization") authorization: String, @Query("since") since: Long): Call<EmkitMessageObjectData>

    @DELETE("v1/inbox/{id}")
    fun deleteMessage(@Header("Authorization") authorization: String, @Path("id") id: String): Call<DeletedAnswer>

    @POST("v1/inbox/{id}/read")
    fun readMessage(@Header("Authorization") authorization: String, @Path("id") id: String): Call<String>

    /**
     * The bulk form of deleteMessage, with the ids sent as lists in a JSON map. It gets the same
     * DeletedAnswer.
     */
    @POST("v1/inbox/delete")
    fun deleteMessages(@Header("Authorization") authorization: String, @Body body: Map<String, List<String>>): Call<DeletedAnswer>

    /**
     * No Authorization header, so it works without a session.
     */
    @GET("v1/menus/{id}")
    fun menu(@Path("id") id: String): Call<EmVenueMenuResponse>

    @GET("v1/venue/livescore")
    fun liveScore(): Call<EmkitLiveScoreResponse>

    @GET("v1/application")
    fun applicationInfo(): Call<ApplicationData>

    /**
     * Takes a prebuilt RequestBody, which Retrofit sends as it is, with no Gson conversion.
     */
    @POST("v1/sightings")
    fun sightings(@Body body: RequestBody): Call<String>

    @GET("v1/venue/places")
    fun places(): Call<List<VenuePlace>>

    /**
     * The header is nullable, so events can be logged when no token is stored.
     */
    @POST("v1/analytics/events")
    fun logEvent(@Header("Authorization") authorization: String?, @Body event: LogEvent): Call<String>

    @GET("v1/venue/events")
    fun ticketEvents(): Call<EmvenueTicketEventList>

    @GET("v1/venue/access-page")
    fun accessPageDetails(): Call<AccessPageDetailsResponse>
}
