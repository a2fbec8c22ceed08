package com.alnovex.venueidentity.utils

import android.content.Context
import com.alnovex.venueidentity.R

/** The identity settings kept in the "VenueIdentity" preferences. */
class IdentityUtility private constructor(context: Context) {

    private val preferences = context.getSharedPreferences("VenueIdentity", Context.MODE_PRIVATE)

    /** Forgets the kept user id (emp2UserId). */
    fun clearIdentityGUID() {
        preferences.edit().remove("emp2UserId").apply()
    }

    companion object {
        @Volatile
        private var instance: IdentityUtility? = null

        @JvmStatic
        fun getInstance(context: Context): IdentityUtility =
            instance ?: synchronized(this) {
                instance ?: IdentityUtility(context.applicationContext ?: context).also { instance = it }
            }

        /** The identity service's domain (R.string.identity_tenant_domain). */
        @JvmStatic
        fun getTenantDomain(context: Context): String = context.getString(R.string.identity_tenant_domain)
    }
}
