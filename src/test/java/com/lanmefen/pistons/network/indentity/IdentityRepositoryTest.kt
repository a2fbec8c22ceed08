package com.lanmefen.pistons.network.indentity

import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emkitmanager.backend.SessionAnswer
import com.alnovex.venueidentity.model.EmvUserData
import com.lanmefen.pistons.extensions.toNotificationCategoryList
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.pistons.testing.awaitWithMainLooper
import com.lanmefen.pistons.utils.DataCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class IdentityRepositoryTest {

    private val identity get() = CoreConfig.identityCore
    private val sdk get() = EmkitMaster.getInstance()

    @Before
    fun setUp() {
        StandIns.start()
        CoreConfig.initialize(RuntimeEnvironment.getApplication())
    }

    private fun newEmail() = "fan-${UUID.randomUUID()}@mail.example"

    private fun signUp(email: String = newEmail()): String {
        val user = EmvUserData().apply {
            givenName = "Jordan"; lastName = "Lee"; postalCode = "48226"; emailAddress = email; password = "free-throw-9"
        }
        assertEquals(SuccessResponse(true), awaitWithMainLooper { IdentityRepository.callSignUp(user) })
        return email
    }

    private fun <T> success(response: Response<T>): T = (response as SuccessResponse<T>).responseData

    @Test
    fun signUpThenSignInWithTheSameAccount() {
        val email = signUp()
        assertTrue(identity.isUserSignedIn())
        assertEquals("Jordan Lee", DataCache.profile?.displayUserName)
        assertEquals(sdk.sdkUserId, DataCache.profile?.id)

        assertEquals(SuccessResponse(true), awaitWithMainLooper { IdentityRepository.signOut() })
        assertFalse(identity.isUserSignedIn())
        assertNull(DataCache.profile)

        assertEquals(SuccessResponse(true), awaitWithMainLooper { IdentityRepository.callSignIn(email, "free-throw-9") })
        assertTrue(identity.isUserSignedIn())
        assertEquals(true, DataCache.isUserLoggedIn().value)
        assertEquals(email to "48226", DataCache.profile?.getEmail to DataCache.profile?.getPostalCode)
        assertEquals(DataCache.profile?.id, sdk.sdkUserId)
    }

    @Test
    fun refusalsCarryTheBackendsMessage() {
        val email = signUp()
        assertEquals(ErrorResponse<Boolean>("Wrong e-mail or password"), awaitWithMainLooper { IdentityRepository.callSignIn(email, "air-ball") })
        assertEquals(ErrorResponse<Boolean>("An account already exists for $email"), awaitWithMainLooper { signUpAgain(email) })
        assertEquals(ErrorResponse<Boolean>("No account uses nobody@mail.example"), awaitWithMainLooper { IdentityRepository.resetPassword("nobody@mail.example") })
        assertEquals(SuccessResponse(true), awaitWithMainLooper { IdentityRepository.resetPassword(email) })
    }

    private suspend fun signUpAgain(email: String) =
        IdentityRepository.callSignUp(EmvUserData().apply { emailAddress = email; password = "another-one" })

    @Test
    fun autoSignInResumesASavedSessionAndDropsOneTheBackendForgot() {
        assertEquals(SuccessResponse(true), awaitWithMainLooper { IdentityRepository.callTMSignInAndGetUserInfo("ticket-token-pat") })
        assertEquals("pat.rivera@mail.example", success(awaitWithMainLooper { identity.callAutoSignIn() })?.email)

        // As after a restart with a session the backend no longer knows.
        EmkitBackend.get(RuntimeEnvironment.getApplication()).save(SessionAnswer("forgotten", "emk-1001", false))
        assertEquals(ErrorResponse<Boolean>("Unknown or expired session"), awaitWithMainLooper { identity.callAutoSignIn() })
        assertFalse(identity.isUserSignedIn())
        assertEquals(ErrorResponse<Boolean>("No user is signed in"), awaitWithMainLooper { identity.callAutoSignIn() })
    }

    @Test
    fun aDeletedInboxMessageIsGoneFromTheNextListing() {
        signUp()
        val inbox = success(awaitWithMainLooper { IdentityRepository.getMessages() })
        assertEquals(listOf("Welcome", "Tip-off tonight", "Season tickets", "Arena map"), inbox.map { it.emkitMessageObject?.title })

        assertEquals(SuccessResponse(true), awaitWithMainLooper { IdentityRepository.removeMessage(inbox[0]) })
        assertEquals(inbox.drop(1).map { it.emkitMessageObject?.id }, success(awaitWithMainLooper { IdentityRepository.getMessages() }).map { it.emkitMessageObject?.id })

        val ids = inbox.drop(1).take(2).map { it.emkitMessageObject?.id.toString() }
        assertEquals(SuccessResponse(true), awaitWithMainLooper { IdentityRepository.removeMessages(ids) })
        assertEquals(listOf("Arena map"), success(awaitWithMainLooper { IdentityRepository.getMessages() }).map { it.emkitMessageObject?.title })
        assertEquals(ErrorResponse<Boolean>("NOT_FOUND"), awaitWithMainLooper { IdentityRepository.removeMessage(inbox[0]) })
    }

    @Test
    fun theInboxListsMessagesSinceTheDateAsked() {
        signUp()
        assertEquals(emptyList<Any>(), success(awaitWithMainLooper { identity.getMessages("12/31/2099 00:00:00") })?.content)
        assertEquals(ErrorResponse<Boolean>("INVALID_INPUT"), awaitWithMainLooper { identity.getMessages("2099-12-31") })
    }

    @Test
    fun notificationChoicesAreKeptPerUser() {
        signUp()
        val defaults = success(awaitWithMainLooper { IdentityRepository.getNotificationsCategories() })
        assertEquals(listOf("game_alerts" to true, "news" to true, "tickets" to false, "arena" to false), defaults.map { it.key to it.isEnabled })

        defaults[1].isEnabled = false
        defaults[2].isEnabled = true
        assertTrue(awaitWithMainLooper { IdentityRepository.updateNotificationsCategories(defaults.toNotificationCategoryList()) })
        val chosen = success(awaitWithMainLooper { IdentityRepository.getNotificationsCategories() })
        assertEquals(listOf(true, false, true, false), chosen.map { it.isEnabled })

        signUp()
        assertEquals(listOf(true, true, false, false), success(awaitWithMainLooper { IdentityRepository.getNotificationsCategories() }).map { it.isEnabled })
    }
}
