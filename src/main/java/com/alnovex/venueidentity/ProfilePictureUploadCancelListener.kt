/*
 * Passes a dialog's cancellation on to onDialogCancelled; with a null notifier nothing happens.
 */
package com.alnovex.venueidentity

import android.content.DialogInterface
import com.alnovex.venueidentity.holder.IdentityDialogNotifier

class ProfilePictureUploadCancelListener(private val notifier: IdentityDialogNotifier?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        notifier?.onDialogCancelled()
    }
}
