/*
 * Implements IdentityCore by handing every call to an EmkitMaster instance obtained for the given
 * Context, mostly through suspend extension functions named after each operation. No method adds
 * logic of its own except callSignIn, which first packs the credentials into an EmvUserData for an
 * e-mail login. Results come back from the extensions already wrapped in Response, and this class
 * passes them on untouched.
 */
package com.lanmefen.pistons.network.indentity

import android.content.Context
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.initv2.EmkitInitMaster
import com.alnovex.initv2.model.EmkitMessageObjectData
import com.alnovex.initv2.model.NotificationCategory
import com.alnovex.initv2.model.NotificationCategoryObject
import com.alnovex.venueidentity.model.EmvUserData
import com.alnovex.venueidentity.model.IdentityLoginType
import com.alnovex.venueidentity.model.VzUserProfile
import com.lanmefen.pistons.extensions.autoSignInSuspend
import com.lanmefen.pistons.extensions.callAnonymousSuspend
import com.lanmefen.pistons.extensions.deleteMessageSuspend
import com.lanmefen.pistons.extensions.deleteMessagesSuspend
import com.lanmefen.pistons.extensions.getMessageDetailsSuspend
import com.lanmefen.pistons.extensions.getNotificationsCategoriesSuspend
import com.lanmefen.pistons.extensions.getUserInfoSuspend
import com.lanmefen.pistons.extensions.loginUserSuspend
import com.lanmefen.pistons.extensions.loginWithTicketmasterSuspend
import com.lanmefen.pistons.extensions.registerUserSuspend
import com.lanmefen.pistons.extensions.resetPasswordSuspend
import com.lanmefen.pistons.extensions.setNotificationsCategoriesSuspend
import com.lanmefen.pistons.extensions.signOutSuspend
import com.lanmefen.pistons.extensions.updateUserInfoSuspend
import com.lanmefen.pistons.models.sealed.Response
import org.json.JSONObject

class IdentityManager(context: Context) : IdentityCore {
    /**
     * getInstance(context) is called once per IdentityManager and the result is kept, so every
     * method below talks to the same EmkitMaster.
     */
    private val _emkitMaster: EmkitMaster = EmkitMaster.getInstance(context)
    private val _emkitInitMaster: EmkitInitMaster = EmkitInitMaster.getInstance(context)

    override suspend fun callAnonymousUser(deviceToken: String): Response<String?> {
        return _emkitMaster.callAnonymousSuspend(deviceToken)
    }

    override suspend fun callAutoSignIn(): Response<VzUserProfile?> {
        return _emkitMaster.autoSignInSuspend();
    }

    override suspend fun callSignIn(username: String, password: String): Response<VzUserProfile?> {
        // The username doubles as the e-mail address for e-mail logins
        val emvData = EmvUserData().apply {
            userName = username
            emailAddress = username
            this.password = password
            // type is set to EMAIL and token is cleared, so the record sent to loginUserSuspend
            // carries only the name, the address and the password for this sign-in.
            type = IdentityLoginType.EMAIL
            token = null
        }

        return _emkitMaster.loginUserSuspend(emvData)
    }

    override suspend fun callSignUp(userData: EmvUserData): Response<VzUserProfile?> {
        return _emkitMaster.registerUserSuspend(userData)
    }

    override suspend fun signOut(): Response<Boolean> {
        return _emkitMaster.signOutSuspend()
    }

    override suspend fun updateUserInfo(userData: Map<String, String>): Response<String> {
        return _emkitMaster.updateUserInfoSuspend(userData)
    }

    override suspend fun getUserInfo(): Response<String> {
        return _emkitMaster.getUserInfoSuspend()
    }

    /**
     * startTime is forwarded unchanged as a string, so any rule about its format belongs to
     * getMessageDetailsSuspend.
     */
    override suspend fun getMessages(startTime: String): Response<EmkitMessageObjectData?> {
        return _emkitMaster.getMessageDetailsSuspend(startTime)
    }

    override suspend fun removeMessage(messageId: String): Response<EmkitMessageObjectData?> {
        return _emkitMaster.deleteMessageSuspend(messageId);
    }

    /**
     * All ids go out in one call rather than as a loop of removeMessage calls.
     */
    override suspend fun removeMessages(messagesIds: Array<String>): Response<EmkitMessageObjectData?> {
        return _emkitMaster.deleteMessagesSuspend(messagesIds)
    }

    override suspend fun getNotificationsCategories(): Response<List<NotificationCategoryObject>> {
        return _emkitMaster.getNotificationsCategoriesSuspend()
    }

    override suspend fun updateNotificationsCategories(categories: List<NotificationCategory>): Response<JSONObject?> {
        return _emkitMaster.setNotificationsCategoriesSuspend(categories)
    }

    /**
     * Unlike the other members, this calls EmkitMaster directly and returns nothing. It runs
     * synchronously on the caller's thread and gives no Response back.
     */
    override fun updateInitValues(map: HashMap<String, Any>) {
        _emkitMaster.updateInitValues(map)
    }

    override suspend fun resetPassword(email: String): Response<Boolean> {
        return _emkitMaster.resetPasswordSuspend(email)
    }

    /**
     * Reads EmkitMaster's isUserSignedIn property directly and without suspending. The answer
     * reflects whatever state the master holds at the moment of the call.
     */
    override fun isUserSignedIn(): Boolean {
        return _emkitMaster.isUserSignedIn;
    }

    /**
     * Passes the access token straight to its extension. Unlike callSignIn, no EmvUserData is
     * built here.
     */
    override suspend fun callTMSignIn(accessToken: String): Response<VzUserProfile?> {
        return _emkitMaster.loginWithTicketmasterSuspend(accessToken)
    }

}
