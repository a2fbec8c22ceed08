/*
 * Callbacks for the transport config fetch: the config, or a failure message.
 */
package com.alnovex.emkitmanager.emkit.holder

import com.alnovex.emkitmanager.emkit.model.EmkitTransportConfig

interface EmkitTransportConfigNotifier {
    fun onTransportConfigSuccess(transportConfig: EmkitTransportConfig?)
    fun onTransportConfigFailed(message: String)
}
