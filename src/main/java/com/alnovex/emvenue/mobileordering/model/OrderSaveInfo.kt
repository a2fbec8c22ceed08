package com.alnovex.emvenue.mobileordering.model

import com.alnovex.emvenue.pwa.tickets.model.AccessPageDetailsResponse

/** What mobile ordering keeps from the SDK backend for its screens. */
class OrderSaveInfo(var accessPageDetails: AccessPageDetailsResponse? = null)
