/*
 * Builds one Retrofit client when constructed and sends getTweeterContent to the generated
 * TwitterService. OkHttp waits 30 seconds to connect and 30 to read. Responses are parsed by a
 * plain Gson converter and adapted both for coroutines and for NetworkResponse.
 */
package com.lanmefen.pistons.network.twitter

import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TwitterManager : TwitterCore {
    private val _service: TwitterService

    init {
        val retrofit = Retrofit.Builder()
            // The service's path is relative, so the base URL ends in a slash.
            .baseUrl("https://tweets.example/1.1/")
            .client(OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                addInterceptor(HttpLoggingInterceptor().apply {
                    // The logging interceptor is in the chain, but level NONE makes it log
                    // nothing.
                    level = HttpLoggingInterceptor.Level.NONE
                })
            }.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()

        _service = retrofit.create(TwitterService::class.java)
    }

    /**
     * Passes count and the optional max id on to the service by name.
     */
    override suspend fun getTweeterContent(count: String, nextMaxId: String?) =
        _service.getContentList(count = count, maxId = nextMaxId)
}
