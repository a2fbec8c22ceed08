/*
 * Declares the identity operations the app needs: anonymous, e-mail, access-token and automatic
 * sign-in, sign-up and sign-out, profile reads and updates, password reset, inbox messages and
 * notification categories. Most calls suspend and return their result wrapped in Response, while
 * updateInitValues and isUserSignedIn are plain synchronous calls.
 */
package com.lanmefen.pistons.network.indentity

import com.alnovex.initv2.model.EmkitMessageObjectData
import com.alnovex.initv2.model.NotificationCategory
import com.alnovex.initv2.model.NotificationCategoryObject
import com.alnovex.venueidentity.model.EmvUserData
import com.alnovex.venueidentity.model.VzUserProfile
import com.lanmefen.pistons.models.sealed.Response
import org.json.JSONObject

interface IdentityCore {
    suspend fun callAnonymousUser(deviceToken: String): Response<String?>

    suspend fun callAutoSignIn(): Response<VzUserProfile?>

    suspend fun callSignIn(username: String, password: String): Response<VzUserProfile?>

    suspend fun callSignUp(userData: EmvUserData): Response<VzUserProfile?>

    suspend fun signOut(): Response<Boolean>

    suspend fun updateUserInfo(userData: Map<String, String>): Response<String>

    suspend fun getUserInfo(): Response<String>

    suspend fun getMessages(startTime: String): Response<EmkitMessageObjectData?>

    suspend fun removeMessage(messageId: String): Response<EmkitMessageObjectData?>

    /**
     * Takes all message ids as one array, so several messages can be deleted in a single call.
     */
    suspend fun removeMessages(messagesIds: Array<String>): Response<EmkitMessageObjectData?>

    suspend fun getNotificationsCategories(): Response<List<NotificationCategoryObject>>

    /**
     * Returns the raw JSONObject reply, which may be null, rather than a parsed model.
     */
    suspend fun updateNotificationsCategories(categories: List<NotificationCategory>): Response<JSONObject?>

    fun updateInitValues(map: HashMap<String, Any>)

    suspend fun resetPassword(email: String): Response<Boolean>

    fun isUserSignedIn(): Boolean

    suspend fun callTMSignIn(accessToken: String): Response<VzUserProfile?>
}
