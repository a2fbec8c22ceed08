package com.alnovex.emkitmanager.emkit.retrofit

import android.content.Context
import com.alnovex.emkitmanager.R
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emkitmanager.emkit.model.EmkitTransportConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The SDK backend's transport config, with the app's API key, and a plain GET of any address; answers come on the main thread. */
class EmkitTransportApiUtils(context: Context) {
    private val apiKey = context.getString(R.string.emkitAPIKey)

    fun getAPIService(): EmkitTransportApi = EmkitBackend.retrofit(apiKey).create(EmkitTransportApi::class.java)
}

interface EmkitTransportApi {
    @GET("v1/transport/config")
    fun getTransportConfig(): Call<EmkitTransportConfig>

    @GET
    fun checkNetworkAvailability(@Url url: String): Call<String>
}
