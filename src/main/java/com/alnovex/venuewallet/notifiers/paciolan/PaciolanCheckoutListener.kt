package com.alnovex.venuewallet.notifiers.paciolan

import com.alnovex.venuewallet.model.paciolan.CheckoutResponse

/** Answer to PaciolanWalletApi.guestCheckout: the paid cart, or an error about the cart or the card. */
interface PaciolanCheckoutListener {
    fun onCheckoutResponse(response: CheckoutResponse)
    fun onCheckoutError(message: String?)
    fun onWalletCheckoutError(message: String?)
}
