package com.alnovex.initv2.core

/** Answer to EmkitMaster.signOut. */
interface SignOutListener {
    fun onSuccess()
    fun onFailure(errorMessage: String?)
}
