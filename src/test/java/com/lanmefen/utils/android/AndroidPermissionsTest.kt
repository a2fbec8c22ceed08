/*
 * Runs AndroidPermissions.requestLocationAccess against Robolectric's shadow application and
 * activity. Grant states are set on the shadow app, each runtime request is recorded on the shadow
 * activity, and answer feeds a reply back through the activity's own result dispatch. The listener
 * stores its map in results, so results staying null means the flow has not reported yet. When
 * true is passed as the third argument, the tests expect fine and coarse location to be asked for
 * first and background location in a separate, later request, with one map covering all three.
 */
package com.lanmefen.utils.android

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class AndroidPermissionsTest {

    /**
     * The shadow application decides which permissions count as granted when the helper checks
     * them.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * setup() takes the activity through create, start and resume, so it can issue permission
     * requests.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * JUnit makes a new instance for each test, so this starts as null every time and a result
     * never carries over.
     */
    private var results: Map<String, Int>? = null
    private val listener = object : PermissionsListener {
        override fun onResult(results: Map<String, Int>) {
            this@AndroidPermissionsTest.results = results
        }
    }

    /** Answers a request the way Android does, through the activity's own dispatch. */
    private fun answer(request: ShadowActivity.PermissionsRequest, vararg grants: Int) {
        // The names and results travel in the intent extras the platform uses for a permissions
        // reply; grants must line up with the requested names by position.
        val data = Intent("android.content.pm.action.REQUEST_PERMISSIONS")
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants)
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data))
    }

    @Test
    fun grantedAccessIsReportedWithoutAsking() {
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        AndroidPermissions.requestLocationAccess(activity, listener, true)
        // A null last request shows that the helper asked for nothing when everything was already
        // granted.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(mapOf(ACCESS_FINE_LOCATION to PERMISSION_GRANTED, ACCESS_COARSE_LOCATION to PERMISSION_GRANTED, ACCESS_BACKGROUND_LOCATION to PERMISSION_GRANTED), results)
    }

    @Test
    fun backgroundAccessIsAskedForAfterForegroundAccess() {
        app.denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        AndroidPermissions.requestLocationAccess(activity, listener, true)

        val foreground = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), foreground.requestedPermissions)
        // The grants are stored on the shadow app as well as in the answer, so a later check of
        // the current state agrees with the reply.
        app.grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        answer(foreground, PERMISSION_GRANTED, PERMISSION_GRANTED)
        // Still null: after the foreground grant, the helper makes the background request instead
        // of reporting.
        assertNull(results)

        val background = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(ACCESS_BACKGROUND_LOCATION), background.requestedPermissions)
        answer(background, PERMISSION_DENIED)
        // A denied background request still ends the flow, and the foreground grants are kept in
        // the same map.
        assertEquals(mapOf(ACCESS_FINE_LOCATION to PERMISSION_GRANTED, ACCESS_COARSE_LOCATION to PERMISSION_GRANTED, ACCESS_BACKGROUND_LOCATION to PERMISSION_DENIED), results)
    }
}
