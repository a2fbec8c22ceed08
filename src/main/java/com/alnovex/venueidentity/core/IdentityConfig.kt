/*
 * Builds the identity core on the application context when there is one.
 */
package com.alnovex.venueidentity.core

import android.content.Context

object IdentityConfig {
    @JvmStatic
    fun buildIdentityCore(context: Context): IdentityCore = IdentityCoreManager(context.applicationContext ?: context)
}
