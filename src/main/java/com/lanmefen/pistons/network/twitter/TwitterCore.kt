/*
 * Declares the suspend call that fetches a batch of tweets, taking the count as text and an
 * optional max id for paging.
 */
package com.lanmefen.pistons.network.twitter

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.twitter.TwitterResponse

interface TwitterCore {
    suspend fun getTweeterContent(
        count: String,
        nextMaxId: String? = null
    ): NetworkResponse<TwitterResponse, ErrorResponse<String>>
}
