package com.lanmefen.pistons.utils.network_connectivity

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device has a connected network right now. The application registers its
 * context at start.
 */
object ConnectivityStateHolder {

    private var connectivityManager: ConnectivityManager? = null

    val isConnected: Boolean
        @Suppress("DEPRECATION")
        get() = connectivityManager?.activeNetworkInfo?.isConnected == true

    fun register(context: Context) {
        connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
}
