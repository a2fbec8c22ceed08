package com.alnovex.venueidentity.model

/** The signed-in user's profile. vzUserId is the id the backend gave. */
class VzUserProfile(
    var vzUserId: String? = null,
    var uuid: String? = null,
    var username: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var postalCode: String? = null,
    var profileProperties: List<ProfileProperty>? = null
)
