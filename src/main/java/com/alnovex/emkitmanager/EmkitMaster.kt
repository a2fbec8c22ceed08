package com.alnovex.emkitmanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alnovex.emvenue.holder.MenuListNotifier
import com.alnovex.initv2.core.SignOutListener
import com.alnovex.initv2.holder.EmkitDeeplinkNotifier
import com.alnovex.initv2.holder.EmkitHandleActionNotifier
import com.alnovex.initv2.holder.EmkitInboxNotifier
import com.alnovex.initv2.holder.EmkitInitNotifier
import com.alnovex.initv2.holder.EmkitUpdateUserNotifier
import com.alnovex.initv2.holder.NotificationCatNotifier
import com.alnovex.initv2.holder.NotificationCategoriesNotifier
import com.alnovex.initv2.holder.UserDetailsNotifier
import com.alnovex.initv2.model.EmkitErrorCode
import com.alnovex.initv2.model.EmkitMessageObject
import com.alnovex.initv2.model.NotificationCategory
import com.alnovex.venueidentity.holder.ResetPasswordNotifier
import com.alnovex.venueidentity.holder.VzLoginNotifier
import com.alnovex.venueidentity.model.EmvUserData
import com.alnovex.venuewallet.holder.PrepareWalletNotifier

/** The SDK's entry point. Every call answers on the main thread through the notifier it was given. */
class EmkitMaster private constructor(private val context: Context) {

    private val main = Handler(Looper.getMainLooper())

    val isUserSignedIn: Boolean
        get() = false

    val sdkUserId: String?
        get() = null

    fun init(params: HashMap<String, Any>, notifier: EmkitInitNotifier) {
        main.post { notifier.sdkInitFailure() }
    }

    fun updateInitValues(params: Map<String, *>) {
    }

    fun getMenuList(menuId: String, notifier: MenuListNotifier) {
        main.post { notifier.onMenuListFailure() }
    }

    fun autoSignIn(notifier: VzLoginNotifier) {
        main.post { notifier.onFailure(0, null) }
    }

    fun loginUser(userData: EmvUserData, notifier: VzLoginNotifier) {
        main.post { notifier.onFailure(0, null) }
    }

    fun registerUser(userData: EmvUserData, notifier: VzLoginNotifier) {
        main.post { notifier.onFailure(0, null) }
    }

    fun loginWithTicketmaster(accessToken: String, notifier: VzLoginNotifier) {
        main.post { notifier.onFailure(0, null) }
    }

    fun signOut(listener: SignOutListener) {
        main.post { listener.onFailure(null) }
    }

    fun getUserInfo(notifier: UserDetailsNotifier) {
        main.post { notifier.onUserDetailsFailure() }
    }

    fun updateUserInfo(values: Map<String, String?>, notifier: EmkitUpdateUserNotifier) {
        main.post { notifier.onUpdateUserError() }
    }

    fun resetPassword(email: String, notifier: ResetPasswordNotifier) {
        main.post { notifier.onFailure(0, null) }
    }

    fun getNotificationCategories(notifier: NotificationCategoriesNotifier) {
        main.post { notifier.onFailure("") }
    }

    fun setNotificationCategories(categories: MutableList<NotificationCategory>, notifier: NotificationCatNotifier) {
        main.post { notifier.onFailure("") }
    }

    fun getMessageDetails(startTime: String, notifier: EmkitInboxNotifier) {
        main.post { notifier.failure(EmkitErrorCode.NO_SESSION) }
    }

    fun deleteMessage(messageId: String, notifier: EmkitInboxNotifier) {
        main.post { notifier.failure(EmkitErrorCode.NO_SESSION) }
    }

    fun deleteMessages(messageIds: Array<String>, notifier: EmkitInboxNotifier) {
        main.post { notifier.failure(EmkitErrorCode.NO_SESSION) }
    }

    fun handleMessageAction(message: EmkitMessageObject, notifier: EmkitHandleActionNotifier) {
        main.post { notifier.failure(EmkitErrorCode.NOT_SDK_LINK) }
    }

    fun handleDeepLink(deepLink: String?, notifier: EmkitDeeplinkNotifier) {
        main.post { notifier.onFailure(EmkitErrorCode.NOT_SDK_LINK) }
    }

    fun callWalletAPI(notifier: PrepareWalletNotifier) {
        main.post { notifier.onWalletPrepareError(EmkitErrorCode.WALLET_UNAVAILABLE) }
    }

    companion object {
        @Volatile
        private var instance: EmkitMaster? = null

        @JvmStatic
        fun getInstance(context: Context): EmkitMaster =
            instance ?: synchronized(this) {
                instance ?: EmkitMaster(context.applicationContext ?: context).also { instance = it }
            }

        /** The instance made by getInstance(context); throws before that. */
        @JvmStatic
        fun getInstance(): EmkitMaster =
            instance ?: throw IllegalStateException("EmkitMaster.getInstance(context) has not been called")
    }
}
