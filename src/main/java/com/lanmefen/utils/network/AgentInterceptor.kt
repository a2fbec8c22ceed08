package com.lanmefen.utils.network

import okhttp3.Interceptor
import okhttp3.Response

/** Sends every request with [userAgent] as its User-Agent, e.g. "Venue/1.0". */
class AgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
