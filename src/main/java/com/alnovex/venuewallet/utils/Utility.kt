package com.alnovex.venuewallet.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.alnovex.venuewallet.R

object Utility {
    /** An alert with [message] and an OK button; [cancelable] lets a tap outside close it. */
    @JvmStatic
    fun showCustomAlertDialog(context: Context, message: String, cancelable: Boolean) {
        AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(R.string.ok, null).show()
    }
}
