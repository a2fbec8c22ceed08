/*
 * Hands back the chat screen fragment, or reports that none was made.
 */
package com.alnovex.chat.notifier

import com.alnovex.chat.fragment.EmkitChatFragment

interface EmkitChatNotifier {
    fun onSuccess(fragment: EmkitChatFragment)
    fun onFailure()
}
