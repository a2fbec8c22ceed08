/*
 * Retrofit definitions for the story endpoints: a paged list under the V2 path and a single-story
 * lookup under the unversioned path. Both put the emkit key in a path segment.
 */
package com.lanmefen.pistons.network.venueFwk

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.story.VzStory
import com.lanmefen.pistons.models.story.VzStoryResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VenueFwkService {
    /**
     * The date filters default to empty strings and are still sent as empty query parameters,
     * while a null contentType or tag is left out of the URL.
     */
    @GET("V2/story/{emkit_key}")
    suspend fun getStories(
        @Path("emkit_key") emkitKey: String,
        @Query(value = "page") page: Int,
        @Query(value = "size") size: Int,
        @Query(value = "start_publish_date") startPublishDate: String = "",
        @Query(value = "end_publish_date") endPublishDate: String = "",
        @Query("content_type") contentType: String? = null,
        @Query("tag") tag: String? = null
    ): NetworkResponse<VzStoryResponse, ErrorResponse<String>>

    /**
     * The key and the id are path values, so Retrofit URL-encodes them before putting them in the
     * path.
     */
    @GET("story/{emkit_key}/{id}")
    suspend fun getStoryDetails(
        @Path("emkit_key") emkitKey: String,
        @Path("id") id: String
    ): NetworkResponse<VzStory, ErrorResponse<String>>
}
