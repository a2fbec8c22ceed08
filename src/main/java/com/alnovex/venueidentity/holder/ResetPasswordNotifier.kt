/*
 * Callback for a password reset: success, or the status and message.
 */
package com.alnovex.venueidentity.holder

/** Answer to EmkitMaster.resetPassword. */
interface ResetPasswordNotifier {
    fun onSuccess()
    fun onFailure(status: Int, errorMessage: String?)
}
