package com.alnovex.chat.utils

import com.alnovex.chat.holder.EmkitChatResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The chat service: a question and the asking user's id in, the reply out. */
interface EmkitChatApi {
    @POST("chat")
    fun getChatResponse(@Body body: Map<String, String?>): Call<EmkitChatResponse>
}
