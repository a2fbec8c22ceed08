/*
 * Takes a location request through stages: permissions already held are reported at once, an
 * optional rationale dialog comes next, then requestInSteps asks for foreground and after it
 * background access. Each ask uses a one-off launcher on the activity's result registry. The
 * listener's map is built from live permission checks, not from the request's own answer.
 */
package com.lanmefen.utils.android

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Checks and requests runtime permissions. Requests go through the activity's result registry, so
 * the activity needs no callback of its own; the listener gets every permission asked for with
 * PERMISSION_GRANTED or PERMISSION_DENIED.
 */
object AndroidPermissions {

    private var locationRationale: PermissionRationale? = null
    /**
     * Application context from the last location request, used for the permission checks.
     */
    private var context: Context? = null
    /**
     * Numbers each registry key, so keys do not repeat between requests.
     */
    private val requestCount = AtomicInteger()

    private val foregroundLocation = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Shown before the location request when Android says the user should be told why. */
    @JvmStatic
    fun setLocationRationale(rationale: PermissionRationale?) {
        locationRationale = rationale
    }

    /**
     * Asks for location access; with [background] also for background access (Android 10 and
     * later), which Android grants only after foreground access, so it is asked for second.
     */
    @JvmStatic
    fun requestLocationAccess(activity: AppCompatActivity, listener: PermissionsListener, background: Boolean) {
        context = activity.applicationContext
        // Before Android 10 background is ignored; with background=true on Android 10 the list is
        // fine, coarse and background location.
        val wanted = if (background && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            foregroundLocation + Manifest.permission.ACCESS_BACKGROUND_LOCATION else foregroundLocation
        val missing = wanted.filterNot { hasAccessTo(it) }
        if (missing.isEmpty()) {
            // Nothing to ask, so every wanted permission is reported granted without a prompt.
            listener.onResult(wanted.associateWith { PackageManager.PERMISSION_GRANTED })
            return
        }
        val rationale = locationRationale
        // The dialog appears only when a rationale is set and Android wants one for some missing
        // permission; declining reports the current state without asking.
        if (rationale != null && missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            AlertDialog.Builder(activity)
                .setTitle(rationale.getTitle())
                .setMessage(rationale.getText())
                .setPositiveButton(android.R.string.ok) { _, _ -> requestInSteps(activity, wanted, listener) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onResult(results(wanted)) }
                .setOnCancelListener { listener.onResult(results(wanted)) }
                .show()
        } else {
            requestInSteps(activity, wanted, listener)
        }
    }

    @JvmStatic
    fun hasReadAccessToStorage(): Boolean = hasAccessTo(Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun hasAccessTo(permission: String): Boolean {
        // Without a stored context the running application is used; with neither the answer is
        // false.
        val context = context ?: currentApplication() ?: return false
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestInSteps(activity: AppCompatActivity, wanted: List<String>, listener: PermissionsListener) {
        val first = wanted.filter { it in foregroundLocation && !hasAccessTo(it) }
        // Permissions split by stage, leaving out those already held: with fine and coarse held,
        // only background remains, in second.
        val second = wanted.filter { it !in foregroundLocation && !hasAccessTo(it) }
        // Background is asked for only if some foreground location is held after the first stage;
        // if the user denied both, the listener is told at once.
        val thenBackground = {
            if (second.isNotEmpty() && foregroundLocation.any { hasAccessTo(it) })
                request(activity, second) { listener.onResult(results(wanted)) }
            else listener.onResult(results(wanted))
        }
        if (first.isEmpty()) thenBackground() else request(activity, first) { thenBackground() }
    }

    private fun request(activity: AppCompatActivity, permissions: List<String>, then: () -> Unit) {
        val key = "com.lanmefen.utils.android.permissions#" + requestCount.incrementAndGet()
        // Declared as null first because the callback refers to its own launcher.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly rather than through registerForActivityResult lets
        // a request start at any time; the launcher unregisters itself once the answer arrives.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            then()
        }
        launcher.launch(permissions.toTypedArray())
    }

    private fun results(permissions: List<String>): Map<String, Int> = permissions.associateWith {
        if (hasAccessTo(it)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    }

    /** The running application, for the checks that are called without a context. */
    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    } catch (e: Exception) {
        null
    }
}
