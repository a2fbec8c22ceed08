package com.alnovex.venueidentity.thirdparty.keypr.retrofit

import com.alnovex.venueidentity.thirdparty.keypr.holder.KeyprAuthenticationTokenResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The reservations service: the calls with a header map need "Authorization: Bearer <API token>". */
interface KeyprApiInterface {
    /** The API token's reservations that are booked or checked in, as JSON. */
    @GET("reservations")
    fun getActiveReservations(@HeaderMap headers: Map<String, String>): Call<String>

    /** An API token for a jwt the SDK backend issued: body {"jwt": …}. */
    @POST("authenticate")
    fun getAuthenticationToken(@Body body: RequestBody): Call<KeyprAuthenticationTokenResponse>

    /** The API token's reservations still waiting for check-in, as JSON. */
    @GET("reservations/init")
    fun getInitReservations(@HeaderMap headers: Map<String, String>): Call<String>

    /** The reservation the API token was issued for, as JSON. */
    @GET("reservation")
    fun getByReservationId(@HeaderMap headers: Map<String, String>): Call<String>
}
