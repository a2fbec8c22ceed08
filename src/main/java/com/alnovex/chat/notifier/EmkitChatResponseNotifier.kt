/*
 * Receives one chat reply, or the failure of its request.
 */
package com.alnovex.chat.notifier

import com.alnovex.chat.holder.EmkitChatResponse

interface EmkitChatResponseNotifier {
    fun onResponseSuccess(response: EmkitChatResponse)
    fun onResponseFailure()
}
