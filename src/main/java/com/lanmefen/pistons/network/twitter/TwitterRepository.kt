/*
 * Fetches tweets through the manager held in CoreConfig and folds the network result into the
 * app's Response type. A success keeps its body, while every other outcome becomes one fixed error
 * message.
 */
package com.lanmefen.pistons.network.twitter

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.twitter.TwitterResponse
import com.lanmefen.pistons.network.CoreConfig

object TwitterRepository {

    suspend fun getTweeterContent(
        count: Int,
        nextMaxId: String? = null
    ): Response<TwitterResponse> {
        val manager = CoreConfig.twitterManager
        // The count is turned into text here because the core interface takes it as a String.
        val response = manager.getTweeterContent(count.toString(), nextMaxId)
        // Any non-success variant of NetworkResponse lands in the else branch, and its detail is
        // dropped.
        return if (response is NetworkResponse.Success) {
            SuccessResponse(response.body)
        } else {
             ErrorResponse("Error occurs during getting Twitter Content")
        }
    }
}
