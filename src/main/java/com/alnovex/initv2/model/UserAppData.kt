package com.alnovex.initv2.model

import com.alnovex.venueidentity.model.ProfileProperty

/** The user's profile properties, as the backend answers a profile change. */
class UserAppData(var userProfile: List<ProfileProperty>? = null)
