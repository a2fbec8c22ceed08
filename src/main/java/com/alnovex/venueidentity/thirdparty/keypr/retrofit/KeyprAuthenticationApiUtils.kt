package com.alnovex.venueidentity.thirdparty.keypr.retrofit

/** The reservations service's authentication, which trades a jwt for an API token. */
object KeyprAuthenticationApiUtils {
    private const val BASE_URL = "https://reservations.example/v1/"

    @JvmStatic
    fun getAPIService(): KeyprApiInterface = KeyprApiUtils.create(BASE_URL)
}
