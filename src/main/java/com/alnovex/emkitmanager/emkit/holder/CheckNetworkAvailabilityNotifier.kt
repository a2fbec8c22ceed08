/*
 * Callback pair reporting whether the network is reachable.
 */
package com.alnovex.emkitmanager.emkit.holder

interface CheckNetworkAvailabilityNotifier {
    fun onNetworkAvailable()
    fun onNetworkNotAvailable()
}
