package com.alnovex.venueidentity.model

/**
 * The signed-in user's token set from the SDK backend: "<tokenType> <accessToken>" authorizes
 * calls, refreshToken gets a new set, idToken is the jwt. The access token lasts expiresIn seconds;
 * expiresAt is that time in milliseconds, set when the set arrives.
 */
class AuthorizeToken(
    var tokenType: String? = null,
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var idToken: String? = null,
    var expiresIn: Long = 0,
    var expiresAt: Long = 0
)
