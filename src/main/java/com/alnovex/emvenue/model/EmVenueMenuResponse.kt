package com.alnovex.emvenue.model

/** A menu as the backend answers it: its top-level entries, each with its sub menus. */
class EmVenueMenuResponse(var menuList: List<EmVenueMenuList?> = emptyList())
