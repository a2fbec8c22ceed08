package com.alnovex.initv2.holder

import com.alnovex.initv2.model.EmkitErrorCode
import com.alnovex.initv2.model.EmkitMessageObjectData

/**
 * Answer to the inbox calls: success(response) for a listing, success() for one deleted message,
 * success(count) with the number of messages deleted at once.
 */
interface EmkitInboxNotifier {
    fun success()
    fun success(response: EmkitMessageObjectData)
    fun success(count: Int)
    fun failure(error: EmkitErrorCode)
}
