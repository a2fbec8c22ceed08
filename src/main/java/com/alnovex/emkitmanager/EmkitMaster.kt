package com.alnovex.emkitmanager

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.alnovex.chat.EmkitChatMaster
import com.alnovex.chat.fragment.EmkitChatFragment
import com.alnovex.chat.notifier.EmkitChatNotifier
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emkitmanager.backend.SessionAnswer
import com.alnovex.emkitproximity.ProximityMaster
import com.alnovex.emkitproximity.notifier.EmkitUserPlacesNotifier
import com.alnovex.emvenue.EmvenueExtMaster
import com.alnovex.emvenue.holder.MenuListNotifier
import com.alnovex.emvenue.tickets.EmVenue
import com.alnovex.emvenue.tickets.EmVenueViewType
import com.alnovex.emvenue.tickets.EmvenueExternalTicketMaster
import com.alnovex.emvenue.holder.VenueExtMenuResponseNotifier
import com.alnovex.emvenue.model.EmVenueMenuList
import com.alnovex.emvenue.model.EmVenueMenuResponse
import com.alnovex.initv2.EmkitInstance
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
import com.alnovex.mapsmanager.fragments.VzMapFragment
import com.alnovex.venueidentity.LanmefenIdentityManager
import com.alnovex.venueidentity.core.IdentityCoreManager
import com.alnovex.venueidentity.holder.ResetPasswordNotifier
import com.alnovex.venueidentity.holder.VzLoginNotifier
import com.alnovex.venueidentity.model.EmvUserData
import androidx.core.os.bundleOf
import com.alnovex.venuewallet.WalletServicesManager
import com.alnovex.venuewallet.fragments.EcommerceQRCodeFullScreenFragment
import com.alnovex.venueidentity.persistence.IdentityPersistenceManager
import com.alnovex.venuewallet.holder.PrepareWalletNotifier
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The SDK's entry point. Each call goes to the SDK backend and answers on the main thread through
 * the notifier it was given. The session (token and user id) outlives the process, so a user who
 * signed in stays signed in until signOut.
 */
class EmkitMaster private constructor(private val context: Context) {

    private val backend = EmkitBackend.get(context)
    private val appContext = context

    /** True while a user (not only an anonymous device) has a session. */
    val isUserSignedIn: Boolean
        get() = backend.signedIn

    /** The id the backend gave this user or device, or null before init or sign-in. */
    val sdkUserId: String?
        get() = backend.userId

    /**
     * Starts a session for this device: "anonymous_user" true (the default) lets the backend make
     * an anonymous account when there is no session yet; "deviceToken" is the push token and
     * "notificationIcon" the drawable for the SDK's push notifications.
     */
    fun init(params: Map<String, *>, notifier: EmkitInitNotifier) {
        keepInitValues(params)
        val body = mapOf("deviceToken" to backend.deviceToken, "anonymous" to (params["anonymous_user"] as? Boolean ?: true))
        backend.send(backend.api.init(backend.authorization, body), { _, _ -> notifier.sdkInitFailure() }) { session ->
            if (session == null) notifier.sdkInitFailure()
            else {
                backend.save(session)
                EmVenue.getInstance(EmkitInstance.getContext()).initeMVenue()
                startSdkServices()
                notifier.sdkInitSuccess(session.userId)
            }
        }
    }

    /** Keeps a new push token or notification icon, and tells the backend of a new token. */
    fun updateInitValues(params: Map<String, *>) {
        val before = backend.deviceToken
        keepInitValues(params)
        val authorization = backend.authorization
        if (authorization != null && backend.deviceToken != before)
            backend.send(backend.api.device(authorization, mapOf("deviceToken" to backend.deviceToken)), { _, _ -> }) {}
    }

    private fun keepInitValues(params: Map<String, *>) {
        (params["deviceToken"] as? String)?.let { backend.deviceToken = it }
        (params["notificationIcon"] as? Int)?.let { backend.notificationIcon = it }
    }

    fun getMenuList(menuId: String, notifier: MenuListNotifier) {
        if (isOffline()) return offlineMenu(menuId, notifier)
        backend.send(backend.api.menu(menuId), { _, _ -> notifier.onMenuListFailure() }) { notifier.onMenuListSuccess(it) }
    }

    /** Resumes the saved session of a signed-in user; fails when there is none or the backend refuses it. */
    fun autoSignIn(notifier: VzLoginNotifier) {
        val authorization = backend.authorization
        if (!backend.signedIn || authorization == null) {
            backend.onMain { notifier.onFailure(401, "No user is signed in") }
            return
        }
        signIn(backend.api.autoLogin(authorization), notifier, forgetOnRefusal = true)
    }

    fun loginUser(userData: EmvUserData, notifier: VzLoginNotifier) {
        val body = mapOf(
            "userName" to (userData.userName ?: userData.emailAddress),
            "password" to userData.password,
            "type" to (userData.type?.name),
            "token" to userData.token
        )
        signIn(backend.api.login(body), notifier)
    }

    fun registerUser(userData: EmvUserData, notifier: VzLoginNotifier) {
        val body = mapOf(
            "email" to userData.emailAddress,
            "password" to userData.password,
            "firstName" to userData.givenName,
            "lastName" to userData.lastName,
            "postalCode" to userData.postalCode,
            "dob" to userData.dob
        )
        signIn(backend.api.register(body), notifier)
    }

    /** Signs in with the access token of the user's ticketing account. */
    fun loginWithTicketmaster(accessToken: String, notifier: VzLoginNotifier) {
        signIn(backend.api.ticketLogin(mapOf("accessToken" to accessToken)), notifier)
    }

    private fun signIn(call: Call<SessionAnswer>, notifier: VzLoginNotifier, forgetOnRefusal: Boolean = false) {
        backend.send(call, { status, message ->
            if (forgetOnRefusal && status == 401) backend.clearSession()
            notifier.onFailure(status, message)
        }) { session ->
            if (session == null) notifier.onFailure(0, EmkitBackend.NO_CONNECTION)
            else {
                backend.save(session)
                keepIdentity(session)
                notifier.onSuccess(session.profile)
            }
        }
    }

    fun signOut(listener: SignOutListener) {
        val authorization = backend.authorization
        if (!backend.signedIn || authorization == null) {
            backend.onMain { listener.onFailure("No user is signed in") }
            return
        }
        backend.send(backend.api.signOut(authorization), { _, message -> listener.onFailure(message) }) {
            backend.clearSession()
            LanmefenIdentityManager.getInstance(context).clearIdentityInformation()
            listener.onSuccess()
        }
    }

    /** The user's profile as JSON: {"externalUserIds":{…},"userProfile":[{"propertyName","propertyValue"}…]}. */
    fun getUserInfo(notifier: UserDetailsNotifier) {
        val authorization = backend.authorization
            ?: return backend.onMain { notifier.onUserDetailsFailure() }
        backend.send(backend.api.profile(authorization), { _, _ -> notifier.onUserDetailsFailure() }) {
            if (it == null) notifier.onUserDetailsFailure() else notifier.onUserDetailsSuccess(it)
        }
    }

    /** Sets the given profile properties (null values are left out) and answers the whole profile as JSON. */
    fun updateUserInfo(values: Map<String, String?>, notifier: EmkitUpdateUserNotifier) {
        val authorization = backend.authorization
            ?: return backend.onMain { notifier.onUpdateUserError() }
        val body = values.filterValues { it != null }.mapValues { it.value!! }
        backend.send(backend.api.updateProfile(authorization, body), { _, _ -> notifier.onUpdateUserError() }) {
            if (it == null) notifier.onUpdateUserError() else notifier.onUpdateUserSuccess(it)
        }
    }

    fun resetPassword(email: String, notifier: ResetPasswordNotifier) {
        backend.send(backend.api.resetPassword(mapOf("email" to email)), { status, message -> notifier.onFailure(status, message) }) {
            notifier.onSuccess()
        }
    }

    fun getNotificationCategories(notifier: NotificationCategoriesNotifier) {
        val authorization = backend.authorization
            ?: return backend.onMain { notifier.onFailure(NO_SESSION) }
        backend.send(backend.api.categories(authorization), { _, message -> notifier.onFailure(message ?: "") }) {
            notifier.onSuccess(it.orEmpty().toMutableList())
        }
    }

    /** Sends the on/off choice for each category; answers the backend's reply. */
    fun setNotificationCategories(categories: MutableList<NotificationCategory>, notifier: NotificationCatNotifier) {
        val authorization = backend.authorization
            ?: return backend.onMain { notifier.onFailure(NO_SESSION) }
        backend.send(backend.api.setCategories(authorization, categories), { _, message -> notifier.onFailure(message ?: "") }) {
            notifier.onSuccess(JSONObject(it ?: "{}"))
        }
    }

    /** The inbox messages published since [startTime], "MM/dd/yyyy HH:mm:ss" in the device's time zone. */
    fun getMessageDetails(startTime: String, notifier: EmkitInboxNotifier) {
        val since = try {
            SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).apply { isLenient = false }.parse(startTime)!!.time
        } catch (e: ParseException) {
            return backend.onMain { notifier.failure(EmkitErrorCode.INVALID_INPUT) }
        }
        val authorization = backend.authorization
            ?: return backend.onMain { notifier.failure(EmkitErrorCode.NO_SESSION) }
        backend.send(backend.api.inbox(authorization, since), { status, _ -> notifier.failure(errorCode(status)) }) {
            if (it == null) notifier.failure(EmkitErrorCode.SERVER_ERROR) else notifier.success(it)
        }
    }

    fun deleteMessage(messageId: String, notifier: EmkitInboxNotifier) {
        val authorization = backend.authorization
            ?: return backend.onMain { notifier.failure(EmkitErrorCode.NO_SESSION) }
        backend.send(backend.api.deleteMessage(authorization, messageId), { status, _ -> notifier.failure(errorCode(status)) }) {
            notifier.success()
        }
    }

    /** Deletes the messages it can find among [messageIds]; answers how many were deleted. */
    fun deleteMessages(messageIds: Array<String>, notifier: EmkitInboxNotifier) {
        val authorization = backend.authorization
            ?: return backend.onMain { notifier.failure(EmkitErrorCode.NO_SESSION) }
        backend.send(backend.api.deleteMessages(authorization, mapOf("ids" to messageIds.toList())), { status, _ -> notifier.failure(errorCode(status)) }) {
            notifier.success(it?.deleted ?: 0)
        }
    }

    /**
     * Tells the backend the message was read, then opens the SDK screen of its link; links that
     * aren't the SDK's own are the app's to handle.
     */
    fun handleMessageAction(message: EmkitMessageObject, notifier: EmkitHandleActionNotifier) {
        val authorization = backend.authorization
        if (authorization != null && message.id != null)
            backend.send(backend.api.readMessage(authorization, message.id.toString()), { _, _ -> }) {}
        if (isMapLink(message.deeplinkUrl)) return backend.onMain { notifier.success(VzMapFragment()) }
        if (openVenueLink(message.deeplinkUrl)) return backend.onMain { notifier.success(null) }
        val error = linkError(message.deeplinkUrl)
        backend.onMain { notifier.failure(error) }
    }

    /** Opens the SDK screen of [deepLink]; links that aren't the SDK's own are the app's to handle. */
    fun handleDeepLink(deepLink: String?, notifier: EmkitDeeplinkNotifier) {
        if (isMapLink(deepLink)) return backend.onMain { notifier.onSuccess(deepLink!!, VzMapFragment()) }
        if (isSdkLink(deepLink) && Uri.parse(deepLink).host?.startsWith(CARD_LINK) == true) return openWalletCard(deepLink!!, notifier)
        if (openVenueLink(deepLink)) return backend.onMain { notifier.onSuccess(deepLink!!, null) }
        if (deepLink != null && Uri.parse(deepLink).scheme.equals("emkitchat", ignoreCase = true)) return openChat(deepLink, notifier)
        val error = linkError(deepLink)
        backend.onMain { notifier.onFailure(error) }
    }

    /** An SDK link that no screen answers (such as emkitvenue://seat) has none; other links are the app's. */
    private fun linkError(link: String?): EmkitErrorCode =
        if (isSdkLink(link)) EmkitErrorCode.SCREEN_UNAVAILABLE else EmkitErrorCode.NOT_SDK_LINK

    /** Loads the signed-in user's wallet (cards, balances, benefits, coupons) into VenueWalletManager. */
    fun callWalletAPI(notifier: PrepareWalletNotifier) {
        WalletServicesManager.getInstance(context).callWalletAPI(notifier)
    }

    private fun errorCode(status: Int): EmkitErrorCode = when (status) {
        0 -> EmkitErrorCode.NETWORK_ERROR
        401 -> EmkitErrorCode.NO_SESSION
        404 -> EmkitErrorCode.NOT_FOUND
        else -> EmkitErrorCode.SERVER_ERROR
    }

    /** A wallet card's link, "<sdk scheme>://card_id=<id>&actionid=<id>": the card's QR screen. */
    private fun openWalletCard(link: String, notifier: EmkitDeeplinkNotifier) {
        val cardId = Uri.parse(link).host!!.removePrefix(CARD_LINK).substringBefore('&')
        val screen = EcommerceQRCodeFullScreenFragment().apply { arguments = bundleOf(EcommerceQRCodeFullScreenFragment.CARD_ID to cardId) }
        backend.onMain { notifier.onSuccess(link, screen) }
    }

    /** Finds the venue places that hold the device's last known location; ProximityMaster keeps their names. */
    fun startGeofenceService(notifier: EmkitUserPlacesNotifier) {
        backend.send(backend.api.places(), { _, _ -> notifier.emkitUserPlacesUpdateFailure() }) { places ->
            val here = lastKnownLocation() ?: return@send notifier.emkitUserPlacesUpdateFailure()
            val names = places.orEmpty().filter { place ->
                val distance = FloatArray(1)
                Location.distanceBetween(here.latitude, here.longitude, place.lat, place.lng, distance)
                distance[0] <= place.radius
            }.mapNotNull { it.name }
            ProximityMaster.getInstance(appContext).setUserPlaces(names)
            notifier.emkitUserPlacesUpdated(Gson().toJson(names))
        }
    }

    /** The newest location any provider has, or null without one (or without the permission). */
    private fun lastKnownLocation(): Location? = try {
        val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    } catch (denied: SecurityException) {
        null
    }

    /**
     * What starts with a session: the key the sync job's sightings carry, the offline copy of the
     * venue's menus, and the sync job.
     */
    private fun startSdkServices() {
        appContext.getSharedPreferences("emkit_info", Context.MODE_PRIVATE).edit()
            .putString("eMkitAPIKey", appContext.getString(R.string.emkitAPIKey)).apply()
        EmvenueExtMaster.getInstance(appContext)
            .init(appContext.getString(R.string.emvenue_app_id), appContext.getString(R.string.emvenue_venue_id), "{}")
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(EmkitSyncJob.TAG, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(EmkitSyncJob::class.java))
    }

    private fun isOffline(): Boolean =
        (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo == null

    /** The menu from the offline copy of the venue's menus. */
    private fun offlineMenu(menuId: String, notifier: MenuListNotifier) {
        EmvenueExtMaster.getInstance(appContext).getMenuListByMenuID(
            appContext.getString(R.string.emvenue_app_id), appContext.getString(R.string.emvenue_venue_id), menuId, "{}",
            object : VenueExtMenuResponseNotifier {
                override fun onResponseSuccess(menu: EmVenueMenuList) = notifier.onMenuListSuccess(EmVenueMenuResponse(listOf(menu)))
                override fun onResponseFailure() = notifier.onMenuListFailure()
            })
    }

    private fun openChat(link: String, notifier: EmkitDeeplinkNotifier) {
        EmkitChatMaster.getInstance(appContext).getChatView(sdkUserId, object : EmkitChatNotifier {
            override fun onSuccess(fragment: EmkitChatFragment) = backend.onMain { notifier.onSuccess(link, fragment) }
            override fun onFailure() = backend.onMain { notifier.onFailure(EmkitErrorCode.SCREEN_UNAVAILABLE) }
        })
    }

    /** Keeps the user's token set and profile for the identity calls (LanmefenIdentityManager). */
    private fun keepIdentity(session: SessionAnswer) {
        val persistence = IdentityPersistenceManager(context)
        session.tokens?.let { IdentityCoreManager.keep(persistence, it) }
        persistence.saveUserProfile(session.profile)
    }

    /**
     * Starts the ticket account's or the event shop's screen for an emkitvenue:// link (tickets,
     * buy?type=&teamId=, transfer?id=, shop?eMShopCategory=&eMExternalEventID=); false for others.
     */
    private fun openVenueLink(link: String?): Boolean {
        val uri = link?.let { Uri.parse(it) } ?: return false
        if (!uri.scheme.equals("emkitvenue", ignoreCase = true)) return false
        val appContext = EmkitInstance.getContext()
        val tickets = EmvenueExternalTicketMaster.getInstance(appContext)
        when (uri.host?.lowercase()) {
            "tickets" -> tickets.openPaciolanModule()
            "buy" -> tickets.openPaciolanBuyModule(uri.getQueryParameter("type") ?: return false, uri.getQueryParameter("teamId"))
            "transfer" -> tickets.openTransferDetails(uri.getQueryParameter("id") ?: return false)
            "shop" -> EmVenue.getInstance(appContext).displayeMVenueView(EmVenueViewType.EMVENUEVIEW_SHOP,
                HashMap(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }))
            else -> return false
        }
        return true
    }

    companion object {
        private const val CARD_LINK = "card_id="
        private const val NO_SESSION = "No session: call init or sign in first"

        @Volatile
        private var instance: EmkitMaster? = null

        @JvmStatic
        fun getInstance(context: Context): EmkitMaster =
            instance ?: synchronized(this) {
                EmkitInstance.setContext(context)
                instance ?: EmkitMaster(context.applicationContext ?: context).also { instance = it }
            }

        /** The instance made by getInstance(context); throws before that. */
        @JvmStatic
        fun getInstance(): EmkitMaster =
            instance ?: throw IllegalStateException("EmkitMaster.getInstance(context) has not been called")

        /** The SDK's own links use a scheme that starts with "emkit", in any case. */
        internal fun isSdkLink(link: String?): Boolean =
            link != null && Uri.parse(link).scheme?.startsWith("emkit", ignoreCase = true) == true
    }

    /** emkitvenue://map opens the venue map. */
    private fun isMapLink(link: String?): Boolean =
        link != null && Uri.parse(link).let { it.scheme.equals("emkitvenue", true) && it.host.equals("map", true) }
}
