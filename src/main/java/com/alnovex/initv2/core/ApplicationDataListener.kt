/*
 * Receives the app's settings, which may be null, or a failure message.
 */
package com.alnovex.initv2.core

import com.alnovex.initv2.new_model.ApplicationData

interface ApplicationDataListener {
    fun onSuccess(applicationData: ApplicationData?)
    fun onFailure(message: String)
}
