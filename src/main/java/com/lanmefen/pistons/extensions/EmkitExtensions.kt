/*
 * Turns callback-based calls on EmkitMaster, VenueAPIService and EmkitInitMaster into suspend
 * functions that return a Response, either a SuccessResponse or an ErrorResponse. Each wrapper
 * suspends with suspendCancellableCoroutine, passes an anonymous notifier to the call, and resumes
 * from whichever callback fires first. The isActive check before each resume is false once the
 * continuation has resumed or been cancelled, so a late or second callback is skipped instead of
 * resuming twice, which would throw. The menu wrapper also flattens menus into VzMenuItem and
 * shares results through DataCache, keyed by menu id, so later cached calls skip the request.
 * Failure text comes from the call where one is given, otherwise it is a fixed message or an empty
 * string.
 */
package com.lanmefen.pistons.extensions

import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.emvenue.holder.EmvendorLiveScoreNotifier
import com.alnovex.emvenue.holder.MenuListNotifier
import com.alnovex.emvenue.model.EmVenueMenuResponse
import com.alnovex.emvenue.model.EmVenueSubMenuList
import com.alnovex.emvenue.model.EmkitLiveScoreResponse
import com.alnovex.emvenue.utils.VenueAPIService
import com.alnovex.initv2.EmkitInitMaster
import com.alnovex.initv2.core.SignOutListener
import com.alnovex.initv2.holder.EmkitInboxNotifier
import com.alnovex.initv2.holder.EmkitInitNotifier
import com.alnovex.initv2.holder.EmkitProfilePictureNotifier
import com.alnovex.initv2.holder.EmkitUpdateUserNotifier
import com.alnovex.initv2.holder.NotificationCatNotifier
import com.alnovex.initv2.holder.NotificationCategoriesNotifier
import com.alnovex.initv2.holder.UserDetailsNotifier
import com.alnovex.initv2.model.EmkitErrorCode
import com.alnovex.initv2.model.EmkitMessageObjectData
import com.alnovex.initv2.model.NotificationCategory
import com.alnovex.initv2.model.NotificationCategoryObject
import com.alnovex.initv2.model.UserAppData
import com.alnovex.venueidentity.holder.ResetPasswordNotifier
import com.alnovex.venueidentity.holder.VzLoginNotifier
import com.alnovex.venueidentity.model.EmvUserData
import com.alnovex.venueidentity.model.VzUserProfile
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.utils.DataCache

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

/*
 * Iterating through the sub menus of each menu and returning them flattened as [VzMenuItem]
 * @return List<[VzMenuItem]>
 * */
fun EmVenueMenuResponse.getMenuItems(): List<VzMenuItem> {
    // Each menu adds its sub menus in order, and a null menu or a null subMenuList adds nothing.
    // For example, menus with 3 sub menus, then a null entry, then 2 sub menus flatten to 5 items.
    return menuList.flatMap { item ->
        item?.subMenuList?.map {
            VzMenuItem(it)
        } ?: emptyList()
    }
}

/*
 * Mapping [EmVenueSubMenuList] to [VzMenuItem]
 * @receiver [EmVenueSubMenuList]
 * @return [VzMenuItem]
 * */
fun EmVenueSubMenuList.toLocalVenueMenuItem(): VzMenuItem {
    return VzMenuItem(this)
}

/**
 * Returns the cached flattened list for menuId when allowed, otherwise fetches it with getMenuList
 * and fills the cache on the way back.
 */
suspend fun EmkitMaster.getMenuItems(menuId: Int, useCache: Boolean = true): Response<List<VzMenuItem>> {
    // With useCache false the cache is not read, but a fetched non-empty result is still written
    // back. A stored empty list is not null, so it still counts as a hit.
    return if (useCache  && DataCache.menuDataCacheArray.get(menuId) != null) {
        SuccessResponse(DataCache.menuDataCacheArray.get(menuId))
    } else {
        suspendCancellableCoroutine { continuation ->
            getMenuList(menuId.toString(), object : MenuListNotifier {
                override fun onMenuListSuccess(response: EmVenueMenuResponse?) {
                    // Only a response with a non-empty menuList is cached, so a null or empty
                    // reply is fetched again next time. Menus whose sub menus are all null still
                    // cache an empty list. For example, one menu with a null subMenuList stores an
                    // empty list, and later cached calls return it without a request.
                    if (!response?.menuList.isNullOrEmpty())
                        DataCache.menuDataCacheArray.put(menuId, response?.getMenuItems()?.toMutableList())

                    if (continuation.isActive)
                        // A success callback with a null response still yields a SuccessResponse
                        // with an empty list, not an error.
                        continuation.resume(SuccessResponse(response?.getMenuItems() ?: emptyList()))
                }

                // A failure gives an error, which MenuManger turns into an empty menu.
                override fun onMenuListFailure() {
                    if (continuation.isActive)
                        // The error carries an empty message, so callers can tell failure from
                        // success only by the Response type.
                        continuation.resume(ErrorResponse(""))
                }
            })
        }
    }
}

suspend fun VenueAPIService.getLiveScoreSuspend(): Response<EmkitLiveScoreResponse?> {
    return suspendCancellableCoroutine { continuation ->
        getLiveScore(object : EmvendorLiveScoreNotifier {
            // The success value may be null, because the callback's response parameter is nullable
            // and is passed through unchanged.
            override fun liveScoreSuccess(response: EmkitLiveScoreResponse?) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(response))
                }
            }

            override fun liveScoreFailure() {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse(""))
            }

        })
    }
}

/**
 * Starts the SDK as an anonymous user for the given device token. Init is invoked on
 * EmkitMaster.getInstance() rather than on the receiver.
 */
suspend fun EmkitMaster.callAnonymousSuspend(deviceToken: String): Response<String?> {
    return suspendCancellableCoroutine { continuation ->
        val initAnoymousParamsMap: HashMap<String, Any> = HashMap<String, Any>()

        // These three entries are the whole init configuration. notificationIcon is a drawable
        // resource id, not a bitmap.
        initAnoymousParamsMap["deviceToken"] = deviceToken
        initAnoymousParamsMap["notificationIcon"] = R.drawable.ic_status_bar
        initAnoymousParamsMap["anonymous_user"] = true

        EmkitMaster.getInstance().init(initAnoymousParamsMap, object : EmkitInitNotifier {
            override fun sdkInitFailure() {
                if (continuation.isActive)
                    // Every init failure maps to this one fixed message, because the callback
                    // gives no detail.
                    continuation.resume(ErrorResponse("Please check internet connection and try again later"))
            }

            override fun sdkInitSuccess(emp2UserId: String?) {
                if (continuation.isActive)
                    // The success value is the user id the SDK reports, which may be null.
                    continuation.resume(SuccessResponse(emp2UserId))
            }
        })
    }
}

/**
 * The failure status code is dropped, and only the message reaches the caller, as an empty string
 * when null.
 */
suspend fun EmkitMaster.autoSignInSuspend(): Response<VzUserProfile?> {
    return suspendCancellableCoroutine { continuation ->
        autoSignIn(object : VzLoginNotifier {
            override fun onFailure(status: Int, errorMessage: String?) {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse(errorMessage ?: ""))
            }

            override fun onSuccess(response: VzUserProfile?) {
                if (continuation.isActive)
                    continuation.resume(SuccessResponse(response))
            }
        })
    }
}

/**
 * The user details come back as a raw String. Any parsing is left to the caller.
 */
suspend fun EmkitMaster.getUserInfoSuspend(): Response<String> {
    return suspendCancellableCoroutine { continuation ->
        getUserInfo(object : UserDetailsNotifier {
            override fun onUserDetailsFailure() {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse("Getting user info error"))
            }

            override fun onUserDetailsSuccess(response: String) {
                if (continuation.isActive)
                    continuation.resume(SuccessResponse(response))
            }

        })
    }
}

/**
 * Logs in with the given user data, using the same VzLoginNotifier mapping as autoSignInSuspend.
 */
suspend fun EmkitMaster.loginUserSuspend(userData: EmvUserData): Response<VzUserProfile?> {
    return suspendCancellableCoroutine { continuation ->
        loginUser(userData, object : VzLoginNotifier {
            override fun onFailure(status: Int, errorMessage: String?) {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse(errorMessage ?: ""))
            }

            override fun onSuccess(response: VzUserProfile?) {
                if (continuation.isActive)
                    continuation.resume(SuccessResponse(response))
            }
        })
    }
}

/**
 * Registers the user, with the same success and failure mapping as loginUserSuspend.
 */
suspend fun EmkitMaster.registerUserSuspend(userData: EmvUserData): Response<VzUserProfile?> {
    return suspendCancellableCoroutine { continuation ->
        registerUser(userData, object : VzLoginNotifier {
            override fun onFailure(status: Int, errorMessage: String?) {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse(errorMessage ?: ""))
            }

            override fun onSuccess(response: VzUserProfile?) {
                if (continuation.isActive)
                    continuation.resume(SuccessResponse(response))
            }

        })
    }

}

/**
 * The Boolean result is only ever true in a SuccessResponse. A failed sign out is reported as an
 * ErrorResponse.
 */
suspend fun EmkitMaster.signOutSuspend(): Response<Boolean> {
    return suspendCancellableCoroutine { continuation ->
        signOut(object : SignOutListener {
            override fun onFailure(errorMessage: String?) {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse(errorMessage ?: ""))
            }

            override fun onSuccess() {
                if (continuation.isActive)
                    continuation.resume(SuccessResponse(true))
            }

        })
    }
}

/**
 * Signs in with an access token from the Ticketmaster login, mapped like the other VzLoginNotifier
 * wrappers.
 */
suspend fun EmkitMaster.loginWithTicketmasterSuspend(accessToken: String): Response<VzUserProfile?> {
    return suspendCancellableCoroutine { continuation ->
        loginWithTicketmaster(accessToken, object : VzLoginNotifier {
            override fun onFailure(status: Int, errorMessage: String?) {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse(errorMessage ?: ""))
            }

            override fun onSuccess(response: VzUserProfile?) {
                if (continuation.isActive)
                    continuation.resume(SuccessResponse(response))
            }

        })
    }
}

/**
 * The map is passed to updateUserInfo as given. Success returns the response string from the
 * update.
 */
suspend fun EmkitMaster.updateUserInfoSuspend(userData: Map<String, String>): Response<String> {
    return suspendCancellableCoroutine { continuation ->
        updateUserInfo(userData, object : EmkitUpdateUserNotifier {
            override fun onUpdateUserError() {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse("User data update failed"))
            }

            override fun onUpdateUserSuccess(response: String) {
                if (continuation.isActive)
                    continuation.resume(SuccessResponse(response))
            }

        })
    }
}

/**
 * Success carries true, and failure carries the message from the call or an empty string.
 */
suspend fun EmkitMaster.resetPasswordSuspend(email: String): Response<Boolean> {
    return suspendCancellableCoroutine { continuation ->
        resetPassword(email, object : ResetPasswordNotifier {
            override fun onFailure(status: Int, errorMessage: String?) {
                if (continuation.isActive)
                    continuation.resume(ErrorResponse(errorMessage ?: ""))
            }

            override fun onSuccess() {
                if (continuation.isActive)
                    continuation.resume(SuccessResponse(true))
            }
        })
    }
}


suspend fun EmkitMaster.getNotificationsCategoriesSuspend(): Response<List<NotificationCategoryObject>> {
    return suspendCancellableCoroutine { continuation ->
        getNotificationCategories(object : NotificationCategoriesNotifier {
            // The MutableList from the callback is returned as a read-only List type without being
            // copied.
            override fun onSuccess(categories: MutableList<NotificationCategoryObject>) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(categories))
                }
            }

            override fun onFailure(message: String) {
                if (continuation.isActive) {
                    continuation.resume(ErrorResponse(message))
                }
            }
        })
    }
}

/**
 * toMutableList makes a new list to fit setNotificationCategories, so the caller's list object is
 * not the one handed over.
 */
suspend fun EmkitMaster.setNotificationsCategoriesSuspend(categories: List<NotificationCategory>): Response<JSONObject> {
    return suspendCancellableCoroutine { continuation ->
        setNotificationCategories(categories.toMutableList(), object : NotificationCatNotifier {
            override fun onSuccess(response: JSONObject) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(response))
                }
            }

            override fun onFailure(message: String) {
                if (continuation.isActive) {
                    continuation.resume(ErrorResponse(message))
                }
            }
        })
    }
}

/**
 * EmkitInboxNotifier has four callbacks, and whichever fires first resolves the call. Only the
 * overload carrying EmkitMessageObjectData yields data. The no-argument and count successes both
 * yield SuccessResponse(null), so a caller cannot tell them apart.
 */
suspend fun EmkitMaster.getMessageDetailsSuspend(startTime: String): Response<EmkitMessageObjectData?> {
    return suspendCancellableCoroutine { continuation ->
        getMessageDetails(startTime, object : EmkitInboxNotifier {
            override fun failure(error: EmkitErrorCode) {
                if (continuation.isActive) {
                    // The error message is the enum constant's name, for example the name of
                    // whichever EmkitErrorCode was reported.
                    continuation.resume(ErrorResponse(error.name))
                }
            }

            override fun success() {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(null))
                }
            }

            override fun success(response: EmkitMessageObjectData) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(response))
                }
            }

            override fun success(count: Int) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(null))
                }
            }

        })
    }
}

/**
 * Deletes one message by id, with the same four-callback mapping as getMessageDetailsSuspend.
 */
suspend fun EmkitMaster.deleteMessageSuspend(messageId: String): Response<EmkitMessageObjectData?> {
    return suspendCancellableCoroutine { continuation ->
        deleteMessage(messageId, object : EmkitInboxNotifier {
            override fun failure(error: EmkitErrorCode) {
                if (continuation.isActive) {
                    continuation.resume(ErrorResponse(error.name))
                }
            }

            override fun success() {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(null))
                }
            }

            override fun success(response: EmkitMessageObjectData) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(response))
                }
            }

            override fun success(count: Int) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(null))
                }
            }

        })
    }
}

/**
 * Deletes several messages in one call. The array is passed through unchanged, and results map as
 * in deleteMessageSuspend.
 */
suspend fun EmkitMaster.deleteMessagesSuspend(messageIds: Array<String>): Response<EmkitMessageObjectData?> {
    return suspendCancellableCoroutine { continuation ->
        deleteMessages(messageIds, object : EmkitInboxNotifier {
            override fun failure(error: EmkitErrorCode) {
                if (continuation.isActive) {
                    continuation.resume(ErrorResponse(error.name))
                }
            }

            override fun success() {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(null))
                }
            }

            override fun success(response: EmkitMessageObjectData) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(response))
                }
            }

            override fun success(count: Int) {
                if (continuation.isActive) {
                    continuation.resume(SuccessResponse(null))
                }
            }

        })
    }
}

/**
 * Builds a new NotificationCategoryObject, so editing the copy leaves the original unchanged. Only
 * isEnabled, key and value are carried over, and anything else the object holds keeps what the
 * no-argument constructor sets.
 */
fun NotificationCategoryObject.copy(): NotificationCategoryObject {
    val obj = NotificationCategoryObject()
    obj.isEnabled = this.isEnabled
    obj.key = key
    obj.value = value
    return obj
}

suspend fun EmkitInitMaster.updateProfileImage(encodeData: String): Response<String?> {
    // The map is built before suspending and holds only the encoded image data under the key
    // updateProfilePicture reads.
    val updatedParamsMap: HashMap<String, String> = HashMap<String, String>()
    updatedParamsMap["userProfile_Photo_Data"] = encodeData

    return suspendCancellableCoroutine { continuation ->
        updateProfilePicture(updatedParamsMap, object : EmkitProfilePictureNotifier {

            // The upload failure message is passed through unchanged as the error text.
            override fun pictureUploadFailure(message: String) {
                if (continuation.isActive) {
                    continuation.resume(ErrorResponse(message))
                }
            }

            override fun pictureUploadSuccess(userResponse: UserAppData) {
                if (continuation.isActive) {
                    // Finds the first profile property named UserProfile_Photo_URL, ignoring case,
                    // so userprofile_photo_url also matches. If userProfile is null or no property
                    // matches, the result is still a success, but with a null URL.
                    val profileImageUrl = userResponse.userProfile?.firstOrNull {
                        it.propertyName.equals(
                            "UserProfile_Photo_URL",
                            ignoreCase = true
                        )
                    }?.propertyValue
                    continuation.resume(SuccessResponse(profileImageUrl))
                }
            }

        })
    }
}
