/*
 * Maps the wallet config asset: one credentials block each for the stage, prod and dev variants,
 * each block holding a list of card-processor credential sets.
 */
package com.alnovex.venuewallet.model

import com.alnovex.venuewallet.external.googlepay.model.PaymentConfigData

/** The asset walletconfig_<emkitAPIKey>.json: the card-processor credentials per SDK variant. */
class ClientCredentialsConfig(var clientCredentials: ClientCredentialsList? = null)

class ClientCredentialsList(
    var stage: ClientCredentials? = null,
    var prod: ClientCredentials? = null,
    var dev: ClientCredentials? = null
)

class ClientCredentials(var worldPayConfig: List<PaymentConfigData>? = null)
