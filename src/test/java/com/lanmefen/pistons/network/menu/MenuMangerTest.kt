package com.lanmefen.pistons.network.menu

import android.net.Uri
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.testing.awaitWithMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns

@RunWith(RobolectricTestRunner::class)
class MenuMangerTest {

    private lateinit var menus: MenuManger

    @Before
    fun setUp() {
        StandIns.start()
        menus = MenuManger(RuntimeEnvironment.getApplication())
    }

    @Test
    fun readsTheMenuAskedForById() {
        val fanZone = awaitWithMainLooper { menus.getMenuById(BuildConfig.MENU_ID_FAN_ZONE, false) }
        assertEquals(listOf("Team Store", "Community Day Photos", "Fan Rewards", "Fan App", "Ask the Arena"), fanZone.map { it.title })
        val photos = Uri.parse(fanZone[1].deepLink)
        assertEquals("gallery" to "s113", photos.host to photos.getQueryParameter("uuid"))
        assertEquals("https://www.team.example/store", fanZone[0].webUrl)
        assertEquals(listOf(false, false, true, false, false), fanZone.map { it.isSignUpRequired })
        assertEquals("https://sdk.example/emkit/icons/store.png", fanZone[0].menuImage)

        val more = awaitWithMainLooper { menus.getMenuById(BuildConfig.MENU_ID_MORE, false) }
        assertEquals(listOf("Settings", "About", "Arena Information", "Sign In"), more.map { it.title })
        // The app's own links and the other menu's share the app's scheme.
        assertEquals(photos.scheme, Uri.parse(more[1].deepLink).scheme)
        assertEquals("about", Uri.parse(more[1].deepLink).host)
    }

    @Test
    fun anUnknownMenuGivesAnEmptyList() {
        assertTrue(awaitWithMainLooper { menus.getMenuById(999, false) }.isEmpty())
    }
}
