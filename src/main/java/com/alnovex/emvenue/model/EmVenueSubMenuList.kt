package com.alnovex.emvenue.model

/** A menu item: its title (value), link or web page, icons and whether it needs a signed-in user. */
class EmVenueSubMenuList(
    var menuId: String? = null,
    var key: String? = null,
    var value: String? = null,
    var deepLink: String? = null,
    var webUrl: String? = null,
    var icon: String? = null,
    var icon2X: String? = null,
    var selectedIcon: String? = null,
    var isSignUpRequired: Boolean? = null,
    var width: String? = null,
    var height: String? = null,
    var sortOrderId: Int? = null
)
