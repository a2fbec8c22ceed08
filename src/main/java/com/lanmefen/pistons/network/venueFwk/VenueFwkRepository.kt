/*
 * Wraps the venue framework manager from CoreConfig. Each method passes the same API key, calls
 * the manager, and maps a successful body into the app's media models through mapLocalResponse.
 * getStoriesByTag is getStories fixed to the first page, with a default size of 50.
 */
package com.lanmefen.pistons.network.venueFwk

import com.lanmefen.pistons.extensions.mapLocalResponse
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.media.MediaResponseModel
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.network.CoreConfig

object VenueFwkRepository {
    suspend fun getStories(
        page: Int,
        size: Int,
        tag: String? = null
    ): Response<MediaResponseModel> {
        val manager = CoreConfig.venueFwkManager
        val emkitApiKey = "YOUR_EMKIT_API_KEY"
        val response = manager.getStories(
            emkitApiKey = emkitApiKey,
            page = page,
            size = size,
            tag = tag
        )
        // The lambda turns the raw story response into a MediaResponseModel. How non-success
        // results are represented is up to mapLocalResponse.
        return response.mapLocalResponse {
            it.toMediaResponseModel()
        }
    }

    suspend fun getStoriesByTag(
        tag: String?,
        size: Int = 50,
    ): Response<MediaResponseModel> {
        val manager = CoreConfig.venueFwkManager
        val emkitApiKey = "YOUR_EMKIT_API_KEY"
        // Page is always 1, so callers get at most the first size stories for the tag, for example
        // 50 with the default.
        val response = manager.getStories(
            emkitApiKey = emkitApiKey,
            page = 1,
            size = size,
            tag = tag
        )
        return response.mapLocalResponse {
            it.toMediaResponseModel()
        }
    }

    suspend fun getStoryDetail(id: String): Response<MediaModel> {
        val manager = CoreConfig.venueFwkManager
        val emkitApiKey = "YOUR_EMKIT_API_KEY"
        val response = manager.getStoryDetail(
            emkitApiKey = emkitApiKey,
            id = id
        )
        // The single-story body is converted to a MediaModel in the same way the list call
        // converts its body.
        return response.mapLocalResponse {
            it.toMediaModel()
        }
    }
}
