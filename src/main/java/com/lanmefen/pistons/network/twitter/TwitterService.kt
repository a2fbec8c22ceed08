/*
 * Retrofit definition of the tweet search request. Its defaults fix the query to recent,
 * extended-mode posts from one account, with entities included, so callers normally pass only
 * count and optionally max_id.
 */
package com.lanmefen.pistons.network.twitter

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.twitter.TwitterResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TwitterService {
    /**
     * Every parameter is marked encoded, so Retrofit sends the value as given, and the colon in
     * the default query goes out unescaped. A null maxId is left out of the URL.
     */
    @GET("search/tweets.json")
    suspend fun getContentList(
        @Query(value = "q", encoded = true) query: String = "from:DetroitPistons",
        @Query(value = "result_type", encoded = true) resultType: String = "recent",
        @Query(value = "include_entities", encoded = true) includeEntities: String = "true",
        @Query(value = "tweet_mode", encoded = true) tweet_mode: String = "extended",
        @Query(value = "count", encoded = true) count: String,
        @Query(value = "max_id", encoded = true) maxId: String? = null
    ): NetworkResponse<TwitterResponse, ErrorResponse<String>>
}
