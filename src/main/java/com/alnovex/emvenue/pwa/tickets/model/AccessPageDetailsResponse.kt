package com.alnovex.emvenue.pwa.tickets.model

import com.google.gson.annotations.SerializedName

/** The ticket access page's branding: its logo and copy text for the web and native screens. */
class AccessPageDetailsResponse(var accessPageBrandingImageUrl: String? = null, var options: Options? = null) {

    class Options(var web: Page? = null, @SerializedName("native") var nativeOptions: Page? = null)

    class Page(var primary: Primary? = null)

    class Primary(var copyText: String? = null)
}
