package com.alnovex.initv2.model

/** The ids other systems know the user by. */
class ExternalUserIds(
    var emp2UserId: String? = null,
    var ticketAccountId: String? = null
)
