package com.alnovex.emvenue.retrofit

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emvenue.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executor

/** The venue menu calls on the SDK backend, with the app's API key; answers come on the main thread. */
class LanmefenEMVenueApiUtils(context: Context) {
    private val apiKey = context.getString(R.string.emkitAPIKey)

    fun getAPIService(): LanmefenEmVenueApiService {
        val main = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(EmkitBackend.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("X-Api-Key", apiKey).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(Executor { main.post(it) })
            .build()
            .create(LanmefenEmVenueApiService::class.java)
    }
}
