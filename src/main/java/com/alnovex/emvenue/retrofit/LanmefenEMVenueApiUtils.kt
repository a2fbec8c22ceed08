package com.alnovex.emvenue.retrofit

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emvenue.R

/** The venue menu calls on the SDK backend, with the app's API key; answers come on the main thread. */
class LanmefenEMVenueApiUtils(context: Context) {
    private val apiKey = context.getString(R.string.emkitAPIKey)

    fun getAPIService(): LanmefenEmVenueApiService =
        EmkitBackend.retrofit(apiKey).create(LanmefenEmVenueApiService::class.java)
}
