/*
 * Exercises the SDK's sync job by launching the app, which sets it off, and then watching its
 * effects: proximity modes, battery sightings recorded for the user, notifications and named user
 * places. runAtBattery sets a sticky battery broadcast and notes the work ids already known under
 * EmkitSyncJob.TAG. It then launches the app and waits for a new work entry that has run and is
 * enqueued again. SDK singletons keep the first context they receive, so the place test reaches
 * that context by reflection before changing its permission and location.
 */
package com.alnovex.emkitmanager

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alnovex.emkitproximity.ProximityMaster
import com.alnovex.emkitproximity.holder.BeaconProximityEnum
import com.alnovex.initv2.utility.InitV2Utility
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.SdkStandIn

/** The SDK's sync job, which the SDK's init enqueues, against the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmkitSyncJobTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks ProximityMaster for its instance with the current application.
     */
    private val proximity get() = ProximityMaster.getInstance(app)

    @Test
    fun theAppsBeaconAndGimbalSettingsStartBothScanners() {
        // Both modes are forced to STOP first, so reading START afterwards can only come from the
        // launch.
        proximity.beaconMode = BeaconProximityEnum.STOP.typeCode
        proximity.gimbalMode = BeaconProximityEnum.STOP.typeCode
        launchApp()
        val start = BeaconProximityEnum.START.typeCode
        assertTrue(runMainLooper(20000) { proximity.beaconMode == start && proximity.gimbalMode == start })
    }

    /** Runs the app (and so the job) at battery [level]; returns once the job's run has ended. */
    private fun runAtBattery(level: Int) {
        // Sticky, so any later read of ACTION_BATTERY_CHANGED gets this level, even after the
        // broadcast was sent.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level))
        val work = WorkManager.getInstance(app)
        // Ids from earlier runs are noted so the wait below matches only work from this launch.
        val earlier = work.getWorkInfosForUniqueWork(EmkitSyncJob.TAG).get().map { it.id }
        launchApp()
        assertTrue(runMainLooper(20000) {
            // A new entry with runAttemptCount above zero that is ENQUEUED again has finished one
            // run and waits for the next.
            work.getWorkInfosForUniqueWork(EmkitSyncJob.TAG).get()
                .any { it.id !in earlier && it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED }
        })
    }

    @Test
    fun lowBatterySendsASightingPerDropOfTenAndShowsTheAnswer() {
        // The venue turns low-battery sightings on (the stand-in's data has them off).
        SdkStandIn.proximityServices.addProperty("lowBattery", "1")
        runAtBattery(35)
        val receiver = InitV2Utility.getInstance(app).emp2UserId!!
        // Battery levels of every sighting recorded for the current user, read afresh on each
        // call.
        val levels = { SdkStandIn.sightingsOf(receiver).map { it.get("battery_level").asString } }
        assertTrue(runMainLooper(10000) { levels().lastOrNull() == "35" })
        // sent counts the sightings up to and including the one for 35.
        val sent = levels().size
        runAtBattery(30)
        runAtBattery(25)
        assertTrue(runMainLooper(10000) { levels().size > sent })
        // Extra looper time, so a late sighting for 30 would still show up in the check below.
        runMainLooper(1000)
        // Trace: 35 is sent; 30 is only five below it, so nothing is sent; 25 is ten below 35, so
        // it is sent. Dropping sent - 1 keeps the list from the 35 sighting onward, giving 35 and
        // 25.
        assertEquals(listOf("35", "25"), levels().drop(sent - 1))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(shown.any { it.extras.getString("android.title") == "Running low?" })
    }

    @Test
    fun aDeviceInAVenuePlaceHasItNamed() {
        // Places are cleared first, so the list can only become Arena through this launch.
        proximity.setUserPlaces(emptyList())
        // The SDK keeps the context it was first given (an earlier test's, when one ran before).
        val sdk = EmkitMaster::class.java.getDeclaredField("appContext").apply { isAccessible = true }
            .get(EmkitMaster.getInstance(app)) as Application
        shadowOf(sdk).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(sdk.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A GPS fix a few ten-thousandths of a degree from the point the search test uses, stamped
        // with the current time.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 42.3409; longitude = -83.0551; time = System.currentTimeMillis()
        })
        launchApp()
        assertTrue(runMainLooper(20000) { proximity.getUserPlaces() == listOf("Arena") })
    }
}
