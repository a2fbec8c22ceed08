/*
 * Declares the two story calls the venue framework manager offers, both keyed by an emkit API key:
 * a paged story list that can be filtered by tag, and a single story by id.
 */
package com.lanmefen.pistons.network.venueFwk

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.story.VzStory
import com.lanmefen.pistons.models.story.VzStoryResponse

interface VenueFwkCore {
    suspend fun getStories(
        emkitApiKey: String,
        page: Int,
        size: Int,
        tag: String? = null
    ): NetworkResponse<VzStoryResponse, ErrorResponse<String>>

    suspend fun getStoryDetail(
        emkitApiKey: String,
        id: String
    ): NetworkResponse<VzStory, ErrorResponse<String>>
}
