package com.alnovex.emvenue.model

/** A top-level menu entry. */
class EmVenueMenuList(
    var menuId: String? = null,
    var key: String? = null,
    var value: String? = null,
    var icon: String? = null,
    var selectedIcon: String? = null,
    var subMenuList: List<EmVenueSubMenuList>? = null
)
