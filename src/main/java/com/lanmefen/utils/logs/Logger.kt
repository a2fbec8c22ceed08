package com.lanmefen.utils.logs

import android.util.Log

/**
 * Thin wrapper over android.util.Log. Calls without a tag use DEFAULT_TAG. Arguments are nullable
 * because Java callers pass platform strings; a null tag falls back to DEFAULT_TAG and a null
 * message is logged as an empty string.
 */
object Logger {

    private const val DEFAULT_TAG = "Logger"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(DEFAULT_TAG, msg ?: "")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg ?: "")
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(DEFAULT_TAG, msg ?: "")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: DEFAULT_TAG, msg ?: "")
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag ?: DEFAULT_TAG, msg ?: "")
    }
}
