package com.alnovex.venuewallet.retrofit.paciolan

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The box office's guest checkout: the JSON payload for the cart at a barcode, answered as text. */
interface PaciolanWalletApiInterface {
    @POST("guest/v1/{barcode}/checkout")
    fun guestCheckout(@Path("barcode") barCode: String, @Header("Content-Type") contentType: String, @Body body: String): Call<String>
}

object PaciolanWalletApiUtils {
    private const val BASE_URL = "https://boxoffice.example/"

    @JvmStatic
    fun getStringAPIService(): PaciolanWalletApiInterface = Retrofit.Builder().baseUrl(BASE_URL)
        .addConverterFactory(ScalarsConverterFactory.create())
        .build().create(PaciolanWalletApiInterface::class.java)
}
