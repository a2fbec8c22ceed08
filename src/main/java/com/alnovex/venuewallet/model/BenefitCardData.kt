/*
 * Data classes for benefits, their offerings and an EMV payment summary; every field is nullable
 * or has a zero or false default.
 */
package com.alnovex.venuewallet.model

/** A benefit (a discount of an offering) the user holds or may apply. */
class BenefitCardData {
    var id: Int = 0
    var name: String? = null
    var discountType: String? = null
    var percentDiscountAmount: String? = null
    /**
     * The percent amount is held as text, but the flat amount is a Double defaulting to 0.0.
     */
    var flatDiscountAmount: Double = 0.0
    var startDate: String? = null
    var expDate: String? = null
    var isShareable: Boolean = false
    /**
     * The transfer screen treats a null balance as 0 and rejects any amount above it.
     */
    var balance: Double? = null
    /**
     * When null, the transfer check applies no cap other than the balance.
     */
    var sharingLimit: Double? = null
    var coupons: ArrayList<BenefitCoupon>? = null
    var offeringCard: OfferingCardData? = null
    var ccOperator: List<Int>? = null
    var discountCodes: Array<String>? = null
}

class BenefitCoupon(var code: String? = null)

class OfferingCardData {
    var id: Int = 0
    var categoryName: String? = null
    var name: String? = null
    var category: OfferingCategory? = null
    var description: String? = null
    var image: OfferingImage? = null
}

class OfferingCategory(var name: String? = null)

class OfferingImage(var url: String? = null)

class EmvPaymentRequest(var emvPaymentSummary: EmvPaymentSummary? = null)

class EmvPaymentSummary(var paymentItems: ArrayList<EmvPaymentItem>? = null)

class EmvPaymentItem(var itemTitle: String? = null, var amount: Double = 0.0)
