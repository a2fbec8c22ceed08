package com.alnovex.venuewallet.model.paciolan

/** A guest checkout of the cart at a barcode: the cart's timestamp and the card that pays. */
class CheckoutPayload(
    var cartTimestamp: String? = null,
    var cardNumber: String? = null,
    var expMonth: String? = null,
    var expYear: String? = null,
    var cvv: String? = null,
    var zip: String? = null,
    var email: String? = null
)

/** The box office's answer to a guest checkout. */
class CheckoutResponse(var pacResponse: CheckoutCartResponse? = null)

class CheckoutCartResponse(
    var cartId: String? = null,
    var status: String? = null,
    var total: String? = null,
    var error: CheckoutError? = null
)

class CheckoutError(var developerMessage: String? = null)

/** The "error_code" of a refused guest checkout. */
enum class CheckoutErrorCode(@JvmField val value: Int) {
    API_ERROR(1),
    AVS_VALIDATION_FAILED(2),
    CREDIT_CARD_REJECTED(3),
    CVV_VALIDATION_FAILED(4),
    INVALID(5),
    INVALID_PAYMENT_DETAILS(6),
    INVALID_PAYMENT_ACCOUNT_NUMBER(7),
    TIMEOUT_ERROR(8),
    OTHER_ERRORS(9)
}
