/*
 * Calls three EmkitApiService methods with notifier objects that append each outcome to the shared
 * answers list. await then holds the test until enough outcomes have arrived, and the list is
 * compared as a whole. StandIns.start runs before each test so the service's requests get answers.
 * Each search is awaited before the next one is issued, which keeps the order of answers fixed.
 */
package com.alnovex.emkitmanager

import com.alnovex.emkitmanager.emkit.holder.CheckNetworkAvailabilityNotifier
import com.alnovex.emkitmanager.emkit.holder.EmkitSearchNotifier
import com.alnovex.emkitmanager.emkit.holder.EmkitTransportConfigNotifier
import com.alnovex.emkitmanager.emkit.model.EmkitTransportConfig
import com.alnovex.emkitmanager.holder.SearchResults
import com.alnovex.emkitmanager.utils.EmkitApiService
import com.lanmefen.pistons.R
import com.lanmefen.pistons.testing.runMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns

/** The SDK's place search, transport config and network check, against the SDK stand-in and the google.com listener. */
@RunWith(RobolectricTestRunner::class)
class EmkitApiServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds mapped success values or marker strings from every callback, in arrival order. JUnit
     * builds a new test instance per test, so each test starts with an empty list.
     */
    private val answers = mutableListOf<Any>()

    @Before
    fun standIns() = StandIns.start()

    /**
     * Passes once answers holds at least count entries; the check is polled through runMainLooper
     * with a 15000 limit.
     */
    private fun await(count: Int) = assertTrue(runMainLooper(15000) { answers.size >= count })

    @Test
    fun searchNearAPointFindsThePlacesWithinTheRadiusAndAWrongKeyFails() {
        val notifier = object : EmkitSearchNotifier {
            override fun onSearchResultSuccess(searchResults: SearchResults?) { answers += searchResults!!.results!!.map { it.name } }
            override fun onSearchResultError() { answers += "error" }
        }
        val service = EmkitApiService(app)
        // Searches around one point with the app's key string resource and a radius of 500. Only
        // the names of the results are kept.
        service.getSearchResult(app.getString(R.string.emkitAPIKey), "u1", "42.3405,-83.0545", "android", 500, 1, notifier)
        await(1)
        // The same query with a bad key must reach onSearchResultError, which is recorded as
        // "error".
        service.getSearchResult("wrong", "u1", "42.3405,-83.0545", "android", 500, 1, notifier)
        await(2)
        assertEquals(listOf(listOf("Arena", "Arena Parking"), "error"), answers)
    }

    @Test
    fun transportConfigListsItsOptions() {
        EmkitApiService(app).getTransportConfig(object : EmkitTransportConfigNotifier {
            override fun onTransportConfigSuccess(transportConfig: EmkitTransportConfig?) { answers += transportConfig!!.options!!.map { it.type } }
            override fun onTransportConfigFailed(message: String) { answers += message }
        })
        await(1)
        // Only the type of each option is kept, in the order the config lists them.
        assertEquals(listOf(listOf("rideshare", "parking")), answers)
    }

    @Test
    fun networkCheckSeesTheNetwork() {
        EmkitApiService(app).checkNetworkAvailability(object : CheckNetworkAvailabilityNotifier {
            override fun onNetworkAvailable() { answers += "available" }
            override fun onNetworkNotAvailable() { answers += "not available" }
        })
        await(1)
        assertEquals(listOf("available"), answers)
    }
}
