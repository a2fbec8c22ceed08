package com.alnovex.venueidentity

import android.Manifest
import android.app.Activity
import android.os.Bundle

/**
 * Asks for the camera and storage access that the profile picture needs; the "type" extra (124)
 * is the request code. Closes once the user has answered.
 */
class IdentityPermissionsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), intent.getIntExtra("type", 0))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }
}
