/*
 * A singleton whose fetch methods follow one pattern: withAuthHeader gets the user's header or
 * reports why it could not, then send issues the call and routes each status and body to the
 * notifier. The fetch methods here do not fill the cached fields; getEcommerceWalletConfigData
 * only sets isAPICallHappening.
 */
package com.alnovex.venuewallet

import android.content.Context
import com.alnovex.venuewallet.holder.VenueWalletCardsListNotifier
import com.alnovex.venuewallet.model.BenefitCardData
import com.alnovex.venuewallet.model.EcommerceConfigData
import com.alnovex.venuewallet.model.EcommerceSvCardPlayerBalance
import com.alnovex.venuewallet.model.VenueWalletCardsData
import com.alnovex.venuewallet.model.ordering.ExternalLocationData
import com.alnovex.venuewallet.notifiers.EcomPWAWalletNotifier
import com.alnovex.venuewallet.notifiers.EcommerceBenefitsCardListNotifier
import com.alnovex.venuewallet.notifiers.EcommerceConfigDataNotifier
import com.alnovex.venuewallet.notifiers.EcommerceSvCardBalanceNotifier
import com.alnovex.venuewallet.notifiers.EcommerceSvCardListNotifier
import com.alnovex.venuewallet.utils.WalletApiService
import com.alnovex.venuewallet.utils.WalletApiService.Companion.api
import com.alnovex.venuewallet.utils.WalletApiService.Companion.send

/**
 * Keeps the wallet of the signed-in user: the backend's config, the cards, stored-value balances,
 * benefits and coupons, and the item-level benefit code of the cart at checkout. Each fetch sends
 * the user's header from LanmefenIdentityManager; a refused header (401) is a refresh-token failure.
 */
class VenueWalletManager private constructor(context: Context) {

    /**
     * One service per manager, bound to the context the singleton was built with.
     */
    private val service = WalletApiService(context)

    /**
     * Set to true when a config fetch starts.
     */
    var isAPICallHappening = false
    var configResponse: EcommerceConfigData? = null
    var configPrimaryColor: String? = null
    var mainCardsList: ArrayList<VenueWalletCardsData>? = null
    var svCardList: ArrayList<VenueWalletCardsData>? = null
    var svCardBalances: ArrayList<EcommerceSvCardPlayerBalance>? = null
    var benefitsList: ArrayList<BenefitCardData>? = null
    var benefitsCouponList: ArrayList<BenefitCardData>? = null
    var itemLevelId: String? = null
    var locationData: ExternalLocationData? = null

    fun getEcommerceWalletConfigData(context: Context, notifier: EcommerceConfigDataNotifier) {
        isAPICallHappening = true
        // A header failure goes to onRefreshTokenFailure with its message. A 401 from the call is
        // reported the same way with "401", and any other status as a plain config failure.
        service.withAuthHeader({ notifier.onRefreshTokenFailure(it) }) { auth ->
            send(api.config(auth), { status, _ -> if (status == 401) notifier.onRefreshTokenFailure("401") else notifier.onConfigDataFailure() }) {
                notifier.onConfigDataSuccess(it)
            }
        }
    }

    /**
     * Here every failure status, 401 included, reaches onPWAWalletFailure as its number in text,
     * and the body is passed to onPWAWalletSuccess without a null check.
     */
    fun getWalletData(notifier: EcomPWAWalletNotifier) {
        service.withAuthHeader({ notifier.onPWAWalletFailure(it) }) { auth ->
            send(api.wallet(auth), { status, _ -> notifier.onPWAWalletFailure(status.toString()) }) { notifier.onPWAWalletSuccess(it) }
        }
    }

    /**
     * A null body counts as a list failure, not as an empty list.
     */
    fun getWalletCards(context: Context, notifier: VenueWalletCardsListNotifier) {
        service.withAuthHeader({ notifier.getRefreshTokenFailure(it) }) { auth ->
            send(api.cards(auth), { status, _ -> if (status == 401) notifier.getRefreshTokenFailure("401") else notifier.onCardsListFailure() }) {
                if (it == null) notifier.onCardsListFailure() else notifier.onCardsListSuccess(it)
            }
        }
    }

    /**
     * config and context are not read; externalUserId is passed to the call as given, even when
     * null.
     */
    fun getSvCards(config: EcommerceConfigData?, context: Context, externalUserId: String?, notifier: EcommerceSvCardListNotifier) {
        service.withAuthHeader({ notifier.onRefreshTokenFailure(it) }) { auth ->
            send(api.svCards(auth, externalUserId), { status, _ -> if (status == 401) notifier.onRefreshTokenFailure("401") else notifier.onEcommerceSvCardListFailure() }) {
                if (it == null) notifier.onEcommerceSvCardListFailure() else notifier.onEcommerceSvCardListSuccess(it)
            }
        }
    }

    /**
     * Every failure, a header failure included, becomes onSvCardBalanceFailure with no detail, so
     * a refused header is not reported as a token failure.
     */
    fun getSvCardBalance(externalUserId: String?, notifier: EcommerceSvCardBalanceNotifier) {
        service.withAuthHeader({ notifier.onSvCardBalanceFailure() }) { auth ->
            send(api.svCardBalances(auth, externalUserId), { _, _ -> notifier.onSvCardBalanceFailure() }) {
                if (it == null) notifier.onSvCardBalanceFailure() else notifier.onSvCardBalanceSuccess(it)
            }
        }
    }

    /** The offerings at the config's [apiPath]; with a [cartId] (not empty), those of the cart's items. */
    fun getBenefitsCards(context: Context, apiPath: String?, cartId: String?, notifier: EcommerceBenefitsCardListNotifier) {
        // Without a path there is nothing to call, so the failure is reported at once, before any
        // header lookup.
        if (apiPath == null) return notifier.onEcommerceBenefitsListFailure()
        // An empty cartId is sent as null, so "" and null both fetch offerings without a cart.
        service.withAuthHeader({ notifier.onRefreshTokenFailure(it) }) { auth ->
            send(api.offerings(apiPath, auth, cartId?.takeIf { it.isNotEmpty() }),
                { status, _ -> if (status == 401) notifier.onRefreshTokenFailure("401") else notifier.onEcommerceBenefitsListFailure() }) {
                notifier.onEcommerceBenefitsListSuccess(it)
            }
        }
    }

    companion object {
        /** How the wallet screen was last closed: 1 when the user's location was not available. */
        @JvmField
        var closeType = 0

        /**
         * Together with the synchronized re-check in getInstance, this makes sure only one manager
         * is built when threads race on first use.
         */
        @Volatile
        private var instance: VenueWalletManager? = null

        @JvmStatic
        fun getInstance(context: Context): VenueWalletManager =
            instance ?: synchronized(this) {
                // The context given at first use decides the application context that is kept;
                // later contexts are ignored.
                instance ?: VenueWalletManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}
