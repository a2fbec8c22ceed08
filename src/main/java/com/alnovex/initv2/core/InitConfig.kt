/*
 * Builds the InitCore the SDK uses, backed by EmkitBackend.
 */
package com.alnovex.initv2.core

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend

object InitConfig {
    @JvmStatic
    fun buildInitCore(context: Context): InitCore = BackendInitCore(EmkitBackend.get(context))
}

private class BackendInitCore(private val backend: EmkitBackend) : InitCore {
    override fun getApplicationInfo(listener: ApplicationDataListener) {
        // A failure without a message reports EmkitBackend.NO_CONNECTION, and success passes the
        // value on even when it is null.
        backend.send(backend.api.applicationInfo(), { _, message -> listener.onFailure(message ?: EmkitBackend.NO_CONNECTION) }) {
            listener.onSuccess(it)
        }
    }
}
