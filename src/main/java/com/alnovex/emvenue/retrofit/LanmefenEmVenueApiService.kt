package com.alnovex.emvenue.retrofit

import com.alnovex.emvenue.model.EmVenueMenuResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The SDK backend's venue menus: all of a venue's menus, or one by its id. */
interface LanmefenEmVenueApiService {
    @POST("v1/apps/{appId}/venues/{venueId}/menus")
    fun getMenuList(@Path("venueId") venueId: String, @Path("appId") appId: String, @Body body: RequestBody): Call<EmVenueMenuResponse>

    @POST("v1/apps/{appId}/venues/{venueId}/menus/{menuId}")
    fun getMenuListById(
        @Path("venueId") venueId: String, @Path("appId") appId: String, @Path("menuId") menuId: String, @Body body: RequestBody
    ): Call<EmVenueMenuResponse>
}
