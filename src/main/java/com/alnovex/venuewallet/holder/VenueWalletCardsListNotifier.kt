package com.alnovex.venuewallet.holder

import com.alnovex.venuewallet.model.VenueWalletCardsData

interface VenueWalletCardsListNotifier {
    fun onCardsListSuccess(cards: ArrayList<VenueWalletCardsData>)
    fun onCardsListFailure()
    fun getRefreshTokenFailure(resposneCode: String)
}

/** The location check's answer: onSuccess() when the user's location can be had, else onFailure(). */
interface WalletProxyNotifier {
    fun onSuccess()
    fun onFailure()
}
