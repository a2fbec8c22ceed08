package com.alnovex.emkitmanager.emkit.retrofit

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alnovex.emkitmanager.R
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emkitmanager.emkit.model.EmkitTransportConfig
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import java.util.concurrent.Executor

/** The SDK backend's transport config, with the app's API key, and a plain GET of any address; answers come on the main thread. */
class EmkitTransportApiUtils(context: Context) {
    private val apiKey = context.getString(R.string.emkitAPIKey)

    fun getAPIService(): EmkitTransportApi {
        val main = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(EmkitBackend.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // The key goes to the SDK backend only, not to the address a network check names.
                if (!request.url.toString().startsWith(EmkitBackend.BASE_URL)) chain.proceed(request)
                else chain.proceed(request.newBuilder().header("X-Api-Key", apiKey).build())
            }.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(Executor { main.post(it) })
            .build()
            .create(EmkitTransportApi::class.java)
    }
}

interface EmkitTransportApi {
    @GET("v1/transport/config")
    fun getTransportConfig(): Call<EmkitTransportConfig>

    @GET
    fun checkNetworkAvailability(@Url url: String): Call<String>
}
