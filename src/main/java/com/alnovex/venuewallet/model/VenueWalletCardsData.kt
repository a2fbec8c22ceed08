/*
 * Data classes for wallet cards, their image sizes and stored-value balances; every field is
 * nullable except the purchase flag.
 */
package com.alnovex.venuewallet.model

/** A card in the wallet: a credit card or a stored-value card. */
class VenueWalletCardsData {
    /**
     * The QR screen finds a card by this id, encodes it as the QR content and deletes the card by
     * it.
     */
    var id: String? = null
    var externalId: String? = null
    /**
     * Balance, expiry and operator are all text in this class.
     */
    var balance: String? = null
    var type: String? = null
    var expMonth: String? = null
    var expYear: String? = null
    var last4: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var operator: String? = null
    var operatorName: String? = null
    var cardImage: String? = null
    var startDate: String? = null
    var expiryDate: String? = null
    var name: String? = null
    var shortDescription: String? = null
    var image: EcommerceWalletImages? = null
    var isAvailableForSvProductPurchase: Boolean = false
}

class EcommerceWalletImages(
    var largex1: String? = null, var largex2: String? = null, var largex3: String? = null,
    var smallx1: String? = null, var smallx2: String? = null, var smallx3: String? = null
)

/** The stored-value balances of a player's cards. */
class EcommerceSvCardData(var playerBalances: ArrayList<EcommerceSvCardPlayerBalance>? = null)

class EcommerceSvCardPlayerBalance(var externalId: String? = null, var balance: String? = null)
