package com.alnovex.venueidentity.thirdparty.keypr.holder

/** The reservations service's API token for a user's jwt, valid for expiresIn seconds. */
class KeyprAuthenticationTokenResponse(
    var token: String? = null,
    var expiresIn: Long? = null
)
