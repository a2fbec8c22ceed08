/*
 * Nested data classes for the wallet backend's answer: one wallet with credit cards, stored-value
 * cards, added values and benefits. Each of these is a section holding an items list. Added values
 * and benefits share one shape: an offering plus its discounts.
 */
package com.alnovex.venuewallet.model

/** The wallet backend's answer for the user's wallet. */
class EcomPWAWalletData(var wallet: EcomPWAWallet? = null)

class EcomPWAWallet(
    var creditCards: EcomPWACreditCards? = null,
    var svCards: EcomPWASVCards? = null,
    var addedValues: EcomPWAOfferings? = null,
    var benefits: EcomPWAOfferings? = null
)

class EcomPWACreditCards(var items: List<EcomPWACreditCard>? = null)

/**
 * Expiry and operator are Int here, while VenueWalletCardsData holds them as String.
 */
class EcomPWACreditCard(
    var id: String? = null, var expMonth: Int? = null, var expYear: Int? = null, var last4: String? = null,
    var firstName: String? = null, var lastName: String? = null, var operator: Int? = null,
    var operatorName: String? = null, var cardImage: String? = null
)

class EcomPWASVCards(var items: List<EcomPWASVCard>? = null)

/**
 * A stored-value card's balance is text here, unlike the Double balance of a discount.
 */
class EcomPWASVCard(
    var id: String? = null, var startDate: String? = null, var expiryDate: String? = null, var externalId: String? = null,
    var balance: String? = null, var type: Int? = null, var name: String? = null, var shortDescription: String? = null,
    var image: EcomPWAImage? = null, var isAvailableForSvProductPurchase: Boolean = false
)

class EcomPWAImage(
    var largeX1: String? = null, var largeX2: String? = null, var largeX3: String? = null,
    var smallX1: String? = null, var smallX2: String? = null, var smallX3: String? = null
)

class EcomPWAOfferings(var items: List<EcomPWAOfferingItem>? = null)

class EcomPWAOfferingItem(var discounts: List<EcomPWADiscount>? = null, var offering: EcomPWAOffering? = null)

/**
 * Its fields match BenefitCardData's discount fields, except that coupons is a List here rather
 * than an ArrayList.
 */
class EcomPWADiscount(
    var id: Int = 0, var name: String? = null, var discountType: String? = null, var percentDiscountAmount: String? = null,
    var startDate: String? = null, var expDate: String? = null, var isShareable: Boolean = false,
    var balance: Double? = null, var sharingLimit: Double? = null, var coupons: List<BenefitCoupon>? = null
)

/**
 * The offering id is a String here but an Int in OfferingCardData.
 */
class EcomPWAOffering(
    var id: String? = null, var name: String? = null, var description: String? = null,
    var image: OfferingImage? = null, var category: OfferingCategory? = null
)
