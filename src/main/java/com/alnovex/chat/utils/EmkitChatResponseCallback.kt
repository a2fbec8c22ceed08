/*
 * Connects a Retrofit call for EmkitChatResponse to the notifier. A status of 200 passes the
 * parsed body to onResponseSuccess, while any other status, or a transport error reported through
 * onFailure, calls onResponseFailure. Each outcome is also logged.
 */
package com.alnovex.chat.utils

import android.util.Log

import com.google.gson.Gson
import com.alnovex.chat.holder.EmkitChatResponse
import com.alnovex.chat.notifier.EmkitChatResponseNotifier

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmkitChatResponseCallback(private val chatResponseNotifier: EmkitChatResponseNotifier) : Callback<EmkitChatResponse> {

    override fun onResponse(call: Call<EmkitChatResponse>, response: Response<EmkitChatResponse>) {

        // Only exactly 200 counts as success, so another 2xx status such as 201 takes the failure
        // branch.
        if (response.code() == 200) {

            Log.e("getChatResponse", "SUCCESS")
            Log.d("getChatResponse", "SUCCESS" + Gson().toJson(response.body()))
            Log.d("getChatResponse","SUCCESS"+response)

            // A 200 response with no body makes the !! throw before the notifier is called.
            chatResponseNotifier.onResponseSuccess(response.body()!!)

        } else {
            chatResponseNotifier.onResponseFailure()

            Log.e("getChatResponse", "FAILED")
        }
    }

    /**
     * Network or conversion errors reach the same onResponseFailure as a non-200 status, so the
     * notifier cannot tell the two apart.
     */
    override fun onFailure(call: Call<EmkitChatResponse>, t: Throwable) {

        Log.e("TAG", "Unable to submit Get to API.")

        chatResponseNotifier.onResponseFailure()
    }
}
