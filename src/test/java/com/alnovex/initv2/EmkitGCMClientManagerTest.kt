/*
 * Drives EmkitGCMClientManager.registerIfNeeded with a handler that records each answer in one
 * list: a pair of id and new-registration flag on success, or the error string on failure. One
 * case first writes an id and the current versionCode into the emkit_info preferences and expects
 * that id back, marked not new. The other starts with nothing stored, waits up to 40 s and expects
 * exactly one answer, a failure whose text begins with "Error :".
 */
package com.alnovex.initv2

import android.content.Context
import com.lanmefen.pistons.testing.runMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's GCM registration: a kept id for this app version, else a new one (none without a push token). */
@RunWith(RobolectricTestRunner::class)
class EmkitGCMClientManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty answers list.
     */
    private val answers = mutableListOf<Any?>()
    private val handler = object : EmkitGCMClientManager.RegistrationCompletedHandler() {
        override fun onSuccess(registrationId: String?, isNewRegistration: Boolean) { answers += registrationId to isNewRegistration }
        override fun onFailure(ex: String) { answers += ex }
    }

    @Test
    fun aKeptIdOfThisVersionIsAnsweredAsItIs() {
        @Suppress("DEPRECATION")
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        app.getSharedPreferences("emkit_info", Context.MODE_PRIVATE).edit()
            .putString(EmkitGCMClientManager.PROPERTY_REG_ID, "kept-id").putInt("appVersion", version).commit()
        EmkitGCMClientManager(app, "1234").registerIfNeeded(handler)
        // There is no runMainLooper before this assert, so the kept id has to be answered
        // synchronously inside registerIfNeeded.
        assertEquals(listOf("kept-id" to false), answers)
    }

    @Test
    fun withNoKeptIdAndNoPushTokenRegistrationFails() {
        EmkitGCMClientManager(app, "1234").registerIfNeeded(handler)
        assertTrue(runMainLooper(40000) { answers.isNotEmpty() })
        assertTrue(answers.single().toString(), (answers.single() as String).startsWith("Error :"))
    }
}
