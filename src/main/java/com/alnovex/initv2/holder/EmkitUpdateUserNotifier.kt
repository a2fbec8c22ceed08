package com.alnovex.initv2.holder

/** Answer to EmkitMaster.updateUserInfo: the updated profile as a JSON string. */
interface EmkitUpdateUserNotifier {
    fun onUpdateUserSuccess(response: String)
    fun onUpdateUserError()
}
