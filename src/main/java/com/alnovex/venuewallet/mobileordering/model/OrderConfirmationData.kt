/*
 * Plain data for a placed order's receipt. Every constructor parameter has a default, so each
 * class also has a no-argument form. Money amounts are kept as text, and quantities as Int
 * defaulting to 0.
 */
package com.alnovex.venuewallet.mobileordering.model

/** A placed order as the receipt shows it. */
class OrderConfirmationData(
    var shoppingCart: OrderShoppingCart? = null,
    /** The vendor's finalize answer (MobileOrderingProcessResponse) as JSON text. */
    var finalizeVendorProcessResponse: String? = null,
    var totalTax: String? = null,
    var payments: ArrayList<OrderPayment>? = null,
    var customOfferingsInfo: ArrayList<OrderOffering>? = null
)

/**
 * Items and fees share one row type, so a single list adapter can show either list.
 */
class OrderShoppingCart(var contents: ArrayList<OrderCartItem>? = null, var feesContents: ArrayList<OrderCartItem>? = null)

class OrderCartItem(var name: String? = null, var quantity: Int = 0, var price: String? = null)

class OrderPayment(var name: String? = null, var amount: String? = null)

class OrderOffering(var name: String? = null, var amount: String? = null)

class MobileOrderingProcessResponse(
    var tipAmount: String? = null,
    var deductableDiscountAmount: String? = null,
    var chargeableFinalAmount: String? = null,
    var items: List<MobileOrderingItem>? = null
)

class MobileOrderingItem(var quantity: Int = 0, var unitPrice: String? = null)
