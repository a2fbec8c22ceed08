/*
 * Callback interfaces through which wallet requests and list selections report back. Seven of the
 * thirteen pair a success method with a failure method, and three of those also have
 * onRefreshTokenFailure, which takes a response code.
 */
package com.alnovex.venuewallet.notifiers

import android.view.View
import com.alnovex.venuewallet.model.BenefitCardData
import com.alnovex.venuewallet.model.EcomPWAWalletData
import com.alnovex.venuewallet.model.EcommerceConfigData
import com.alnovex.venuewallet.model.EcommerceSvCardData
import com.alnovex.venuewallet.model.VenueWalletCardsData

interface EcommerceSvCardListNotifier {
    fun onEcommerceSvCardListSuccess(svCards: ArrayList<VenueWalletCardsData>)
    fun onEcommerceSvCardListFailure()
    fun onRefreshTokenFailure(resposneCode: String)
}

interface EcommerceSvCardBalanceNotifier {
    fun onSvCardBalanceSuccess(svCardData: EcommerceSvCardData)
    fun onSvCardBalanceFailure()
}

interface EcommerceConfigDataNotifier {
    /**
     * The config passed on success may be null.
     */
    fun onConfigDataSuccess(config: EcommerceConfigData?)
    fun onConfigDataFailure()
    fun onRefreshTokenFailure(resposneCode: String)
}

interface EcomPWAWalletNotifier {
    /**
     * The wallet passed on success may be null, and failure carries a text message.
     */
    fun onPWAWalletSuccess(ecomPWAWalletData: EcomPWAWalletData?)
    fun onPWAWalletFailure(s: String)
}

interface EcommerceBenefitsCardListNotifier {
    /**
     * The list passed on success may be null.
     */
    fun onEcommerceBenefitsListSuccess(benefitsList: ArrayList<BenefitCardData>?)
    fun onEcommerceBenefitsListFailure()
    fun onRefreshTokenFailure(resposneCode: String)
}

interface EcomCheckoutOfferingNotifier {
    fun onCheckoutOfferingSuccess()
    fun onCheckoutOfferingFailure()
}

interface EcommercePayButtonNotifier {
    fun onViewSuccess(view: View)
}

/** Answer to an order submit: the backend's order, or its message. */
interface EcommerceWalletAuthorizePayNotifier {
    /**
     * WalletApiService passes the response body text, or an empty string when the body is null.
     */
    fun onAuthorizePaySuccess(order: String)
    /**
     * Null when WalletApiService has no submit path; otherwise it is the error body text or the
     * network failure's message.
     */
    fun onAuthorizePayFailure(message: String?)
}

interface EcommerceWalletClickListener {
    fun onWalletItemClick(data: VenueWalletCardsData, position: Int, type: String)
}

interface EcommerceCardNotifier {
    fun selectedCard(cardId: String, isSelected: Boolean, data: VenueWalletCardsData)
}

interface EcommerceSVCardNotifier {
    fun selectedSVCard(cardId: String, isSelected: Boolean, data: VenueWalletCardsData)
}

interface EcommerceCouponCardNotifier {
    fun selectedCouponCard(couponId: String, couponKey: String, data: VenueWalletCardsData)
    fun selectedSplitCouponCard(couponId: String, isSelected: Boolean, data: VenueWalletCardsData)
}

interface EcommerceBenefitsNotifier {
    fun selectedOfferCard(offerId: String, data: VenueWalletCardsData)
}
