/*
 * Builds one Retrofit client when constructed, for the stories API, and forwards both calls to the
 * generated VenueFwkService. OkHttp waits 30 seconds to connect and 30 to read. Gson parses the
 * bodies, and the two call adapters serve coroutines and NetworkResponse results.
 */
package com.lanmefen.pistons.network.venueFwk

import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VenueFwkManager : VenueFwkCore {
    private val _service: VenueFwkService

    init {
        val retrofit = Retrofit.Builder()
            // The service's paths are relative, so the base URL ends in a slash.
            .baseUrl("https://stories.example/api/")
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

        _service = retrofit.create(VenueFwkService::class.java)
    }

    /**
     * The key, page and size are passed in position order, and only tag is passed by name; it may
     * be null.
     */
    override suspend fun getStories(emkitApiKey: String, page: Int, size: Int, tag: String?) =
        _service.getStories(emkitApiKey, page, size, tag = tag)

    /**
     * A detail call needs the same key as the list call, plus the story id.
     */
    override suspend fun getStoryDetail(emkitApiKey: String, id: String) =
        _service.getStoryDetails(emkitApiKey, id)
}
