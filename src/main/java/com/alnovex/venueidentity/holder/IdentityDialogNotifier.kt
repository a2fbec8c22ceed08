package com.alnovex.venueidentity.holder

/** Told when the profile-picture dialog is cancelled (back or a touch outside it). */
interface IdentityDialogNotifier {
    fun onDialogCancelled()
}
