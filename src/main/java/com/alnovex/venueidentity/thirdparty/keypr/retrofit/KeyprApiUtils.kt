/*
 * Builds Retrofit clients for the reservations service. The scalars converter is added first, so
 * Call<String> answers arrive as raw JSON text, and typed answers fall through to Gson.
 */
package com.alnovex.venueidentity.thirdparty.keypr.retrofit

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.Executor

/** The reservations service; answers come on the main thread. */
object KeyprApiUtils {
    private const val BASE_URL = "https://reservations.example/v1/"

    /**
     * A getter, so every read builds a new Retrofit client and OkHttpClient.
     */
    val apiService: KeyprApiInterface
        get() = create(BASE_URL)

    internal fun create(baseUrl: String): KeyprApiInterface = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(Executor { Handler(Looper.getMainLooper()).post(it) })
        .build()
        .create(KeyprApiInterface::class.java)
}
