/*
 * Sends a sighting report, already turned into JSON, to the SDK backend and hands the outcome to
 * an EmkitSightingsNotifier.
 */
package com.alnovex.initv2.retrofit

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.initv2.holder.EmkitSightingsNotifier
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class InitGeneralAPIService(context: Context) {
    private val backend = EmkitBackend.get(context)

    /** Posts a sighting (EmkitSightingObject as JSON); answers the backend's reply as JSON. */
    fun submitSightings(sightingJson: String, notifier: EmkitSightingsNotifier) {
        val body = sightingJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        backend.send(backend.api.sightings(body), { _, _ -> notifier.onFailure() }) {
            // A null reply counts as a failure too, so onSuccess only ever receives a non-null
            // reply.
            if (it == null) notifier.onFailure() else notifier.onSuccess(it)
        }
    }
}
