package com.alnovex.venuewallet.external.googlepay.model

/** One card processor's wallet credentials. */
class PaymentConfigData(
    var walletAcceptorId: String? = null,
    var walletAccountId: String? = null,
    var walletAccountToken: String? = null,
    var walletApplicationId: String? = null,
    var walletReturnURL: String? = null,
    var walletTerminalId: String? = null,
    var walletApplicationName: String? = null
)
