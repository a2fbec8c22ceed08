/*
 * Wraps the identity service for anonymous registration, sign-in, sign-up, sign-out, profile
 * updates, in-app messages and notification categories, and returns each outcome as a Response.
 * Most methods switch to Dispatchers.IO, call CoreConfig.identityCore, and turn an error into an
 * ErrorResponse with the same message. Each sign-in path first stores a new
 * IdentityUserObjectLocal in DataCache.profile and then loads user data. That order matters
 * because the loaded userProperties are merged through DataCache.profile?. and that merge is
 * skipped when no profile is set. signOut clears the profile and pushes false to the logged-in
 * stream.
 */
package com.lanmefen.pistons.network.indentity

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.alnovex.initv2.model.NotificationCategory
import com.alnovex.initv2.model.NotificationCategoryObject
import com.alnovex.venueidentity.model.EmvUserData
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.getUserTokenSuspend
import com.lanmefen.pistons.models.MessageModel
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.user.IdentityUserObjectLocal
import com.lanmefen.pistons.models.user.ProfileHolder
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.utils.logs.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * This is a stateless singleton. Every call goes through CoreConfig.identityCore and stores
 * what it needs in DataCache.
 */
object IdentityRepository {

    /**
     * The device push token is taken only from a SuccessResponse. Any other token result sends an
     * empty string, so a token failure never stops the anonymous call. On success the returned
     * data is dropped and only true is reported.
     */
    suspend fun callAnonymousUser(): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            val token = FirebaseMessaging.getInstance().getUserTokenSuspend()

            val anonymousResponse =
                CoreConfig.identityCore.callAnonymousUser((token as? SuccessResponse)?.responseData ?: "")

            // An error from callAnonymousUser is passed on to the caller.
            if (anonymousResponse is ErrorResponse) ErrorResponse(anonymousResponse.message)
            else SuccessResponse(true)
        }
    }

    /**
     * After a successful auto sign-in the method caches the profile and sends the init
     * notification values with anonymous_user set to false. It then returns the result of
     * getAndCacheUserData, so overall success needs both the sign-in and the user-info fetch.
     */
    suspend fun callAutoSignIn(): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            when (val autoSignInResponse = CoreConfig.identityCore.callAutoSignIn()) {
                is ErrorResponse -> ErrorResponse(autoSignInResponse.message)
                is SuccessResponse -> {
                    DataCache.profile = IdentityUserObjectLocal(autoSignInResponse.responseData)
                    val token = FirebaseMessaging.getInstance().getUserTokenSuspend()

                    val initNotificationSetting = hashMapOf<String, Any>(
                        Pair("notificationIcon", R.mipmap.ic_launcher),
                        Pair("anonymous_user", false),
                        Pair("deviceToken", (token as? SuccessResponse)?.responseData ?: "")
                    )

                    // The result of updateInitValues is not checked. User data is loaded whether
                    // this call succeeds or fails.
                    CoreConfig.identityCore.updateInitValues(initNotificationSetting)

                    getAndCacheUserData()
                }
            }
        }
    }

    /**
     * The profile is stored before getAndCacheUserData runs, so the fetched properties merge into
     * this new profile. The overall result is that of the user-info fetch.
     */
    suspend fun callSignIn(username: String, password: String): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            when (val response = CoreConfig.identityCore.callSignIn(username, password)) {
                is SuccessResponse -> {
                    Logger.d("#SignIn success")
                    DataCache.profile = IdentityUserObjectLocal(response.responseData)
                    getAndCacheUserData()
                }
                is ErrorResponse -> {
                    Logger.d("#SignIn failed")
                    ErrorResponse(response.message)
                }
            }
        }
    }

    /**
     * Unlike sign-in, this path does not fetch user info. It sends the entered sign-up fields
     * through updateUserInfo, and that call's result becomes the overall result.
     */
    suspend fun callSignUp(userData: EmvUserData): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            when (val response = CoreConfig.identityCore.callSignUp(userData)) {
                is SuccessResponse -> {
                    Logger.d("#SignUn success")
                    DataCache.profile = IdentityUserObjectLocal(response.responseData)

                    // These keys are the field names sent to the identity service, including the
                    // capitalised "Email". Each value is copied straight from userData.
                    val userInfo = mapOf(
                        Pair("firstName", userData.givenName),
                        Pair("lastName", userData.lastName),
                        Pair("Email", userData.emailAddress),
                        Pair("postalCode", userData.postalCode),
                        Pair("dob", userData.dob)
                    )

                    updateUserInfo(userInfo)
                }
                is ErrorResponse -> {
                    Logger.d("#SignUp failed")
                    ErrorResponse(response.message)
                }
            }
        }
    }

    /**
     * callTMLogin stores the profile and getAndCacheUserData then merges its properties. A failure
     * at either step comes back as an ErrorResponse with that step's message.
     */
    suspend fun callTMSignInAndGetUserInfo(accessToken: String): Response<Boolean> {

        return withContext(Dispatchers.IO) {
            when (val response = callTMLogin(accessToken)) {
                is SuccessResponse -> {
                    getAndCacheUserData()
                }
                is ErrorResponse -> ErrorResponse(response.message)
            }
        }

    }

    /**
     * A failed sign-out returns SuccessResponse(false), not ErrorResponse. Callers must therefore
     * check the Boolean and not only the response type. On failure the cached profile and the
     * logged-in state are left as they were.
     */
    suspend fun signOut(): Response<Boolean> {

        return withContext(Dispatchers.IO) {
            when (CoreConfig.identityCore.signOut()) {
                is SuccessResponse -> {
                    Logger.d("#SignOut success")
                    DataCache.isUserLoggedIn().onNext(false)
                    DataCache.profile = null
                    SuccessResponse(true)
                }
                is ErrorResponse -> {
                    Logger.d("#SignOut error")
                    SuccessResponse(false)
                }
            }
        }
    }

    /**
     * The response JSON is parsed into ProfileHolder and its userProperties are merged into the
     * cached profile. If no profile is cached the merge is skipped, but true is still pushed to
     * the logged-in stream.
     */
    suspend fun updateUserInfo(userData: Map<String, String>): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            when (val updateResult = CoreConfig.identityCore.updateUserInfo(userData)) {
                is SuccessResponse -> {
                    val profile =
                        Gson().fromJson(updateResult.responseData, ProfileHolder::class.java)
                    DataCache.profile?.updateExternalIds(profile.userProperties)
                    DataCache.isUserLoggedIn().onNext(true)
                    Logger.d("#UpdateuserData success")
                    SuccessResponse(true)
                }
                is ErrorResponse -> {
                    Logger.d("#UpdateuserData failed")
                    ErrorResponse(updateResult.message)
                }
            }
        }
    }

    /**
     * The identity core's response is passed through unchanged. It runs on the caller's
     * dispatcher, not on Dispatchers.IO.
     */
    suspend fun resetPassword(email: String): Response<Boolean> {

        return CoreConfig.identityCore.resetPassword(email)

    }

    /**
     * This method only replaces DataCache.profile. It neither loads user info nor touches the
     * logged-in stream; callTMSignInAndGetUserInfo adds those steps.
     */
    internal suspend fun callTMLogin(accessToken: String): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            when (val response = CoreConfig.identityCore.callTMSignIn(accessToken)) {
                is SuccessResponse -> {
                    Logger.d("#TmLogin Success")
                    DataCache.profile = IdentityUserObjectLocal(response.responseData)
                    SuccessResponse(true)
                }
                is ErrorResponse -> {
                    Logger.d(response.message)
                    ErrorResponse(response.message)
                }
            }
        }
    }

    /**
     * True is pushed to the logged-in stream before the JSON is parsed. Subscribers therefore see
     * a logged-in state even when the profile merge is skipped because DataCache.profile is null.
     */
    internal suspend fun getAndCacheUserData(): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            when (val response = CoreConfig.identityCore.getUserInfo()) {
                is SuccessResponse -> {
                    DataCache.isUserLoggedIn().onNext(true)
                    val profile =
                        Gson().fromJson(response.responseData, ProfileHolder::class.java)
                    DataCache.profile?.updateExternalIds(profile.userProperties)
                    Logger.d("#UserDetails load success")
                    SuccessResponse(true)
                }
                is ErrorResponse -> {
                    Logger.d("#UserDetails load failed")
                    ErrorResponse(response.message)
                }
            }
        }
    }

    /**
     * Get the messages for the current day
     */
    suspend fun getMessages(): Response<ArrayList<MessageModel>> {
        // The "00:00:00" part of the pattern has no pattern letters, so it is printed as written.
        // The result is today's month/day/year in the device's default time zone, followed by
        // midnight.
        return withContext(Dispatchers.IO) {
            /**
             * Get Messages
             */
            val currentDayDate = SimpleDateFormat("MM/dd/yyyy 00:00:00", Locale.US)
                .apply { timeZone = TimeZone.getDefault() }
                .format(Date())
            // The service receives this start-of-day string and is expected to return the messages
            // for that day.
            val getMessagesCall = CoreConfig.identityCore.getMessages(currentDayDate)

            when (getMessagesCall) {
                is SuccessResponse -> {
                    // A null responseData or null content gives an empty list, so a success always
                    // carries a list. Each message is wrapped in a MessageModel with false as its
                    // second argument.
                    val messages = getMessagesCall.responseData?.content?.map {
                        MessageModel(it, false)
                    } ?: emptyList()
                    SuccessResponse(ArrayList(messages))
                }
                is ErrorResponse -> {
                    ErrorResponse(getMessagesCall.message)
                }
            }
        }
    }

    /**
     * The message's emkitMessageObject id is sent as a string. A missing object or id sends an
     * empty string.
     */
    suspend fun removeMessage(message: MessageModel): Response<Boolean> {
        return withContext((Dispatchers.IO)) {

            val response = CoreConfig.identityCore
                .removeMessage(message.emkitMessageObject?.id?.toString() ?: "")

            when (response) {
                is SuccessResponse -> {
                    SuccessResponse(true)
                }
                is ErrorResponse -> {
                    ErrorResponse(response.message)
                }
            }
        }
    }

    /**
     * All selected ids are sent in one call as an array. The outcome is reduced to true or the
     * service's error message.
     */
    suspend fun removeMessages(selectedMessagesIds: List<String>): Response<Boolean> {
        return withContext(Dispatchers.IO) {

            return@withContext when (val response = CoreConfig.identityCore
                .removeMessages(selectedMessagesIds.toTypedArray())) {
                is SuccessResponse -> {
                    SuccessResponse(true)
                }
                is ErrorResponse -> {
                    ErrorResponse(response.message)
                }
            }
        }
    }

    /**
     * The category list or error from the identity core is returned as it is, on the caller's
     * dispatcher.
     */
    suspend fun getNotificationsCategories(): Response<List<NotificationCategoryObject>> {
        return CoreConfig.identityCore.getNotificationsCategories()
    }

    /**
     * Only a SuccessResponse gives true. Any other response gives false, and its error message is
     * dropped.
     */
    suspend fun updateNotificationsCategories(categories: List<NotificationCategory>): Boolean {
        return when (CoreConfig.identityCore.updateNotificationsCategories(categories)) {
            is SuccessResponse -> true
            else -> false
        }
    }
}
