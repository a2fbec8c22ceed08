package com.alnovex.initv2.holder

/** Answer to EmkitMaster.getUserInfo: the user's profile as a JSON string. */
interface UserDetailsNotifier {
    fun onUserDetailsSuccess(response: String)
    fun onUserDetailsFailure()
}
