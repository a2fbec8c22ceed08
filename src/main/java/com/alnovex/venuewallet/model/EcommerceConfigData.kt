package com.alnovex.venuewallet.model

/** The wallet backend's configuration for this app. */
class EcommerceConfigData(var configDict: EcommerceConfigDict? = null)

class EcommerceConfigDict(
    var settings: EcommerceConfigSettings? = null,
    var appearance: ArrayList<EcommerceConfigAppearance>? = null,
    var appSpecificAPI: ArrayList<AppSpecificAPI>? = null
)

class EcommerceConfigSettings(var isCoupons: Boolean = false)

class EcommerceConfigAppearance(var name: String? = null, var primaryColor: String? = null)

/** A backend path ([apiPath]) under the name the SDK knows it by ([api]). */
class AppSpecificAPI(var api: String? = null, var apiPath: String? = null)

enum class EcommerceVZPayButtonStyle(@JvmField val value: Int) { SWIPEBUTTON(1) }

class AppCustomData
class EcommerceTagsList
class EcommerceWalletCategory
