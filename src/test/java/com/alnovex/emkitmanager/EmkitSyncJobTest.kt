package com.alnovex.emkitmanager

import com.alnovex.emkitproximity.ProximityMaster
import com.alnovex.emkitproximity.holder.BeaconProximityEnum
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's sync job, which the SDK's init enqueues, against the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmkitSyncJobTest {

    private val proximity get() = ProximityMaster.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun theAppsBeaconAndGimbalSettingsStartBothScanners() {
        proximity.beaconMode = BeaconProximityEnum.STOP.typeCode
        proximity.gimbalMode = BeaconProximityEnum.STOP.typeCode
        launchApp()
        val start = BeaconProximityEnum.START.typeCode
        assertTrue(runMainLooper(20000) { proximity.beaconMode == start && proximity.gimbalMode == start })
    }
}
