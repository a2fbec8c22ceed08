package com.alnovex.venuewallet.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alnovex.venueidentity.LanmefenIdentityManager
import com.alnovex.venueidentity.holder.IdentityTokenNotifier
import com.alnovex.venuewallet.model.BenefitCardData
import com.alnovex.venuewallet.model.EcomPWAWalletData
import com.alnovex.venuewallet.model.EcommerceConfigData
import com.alnovex.venuewallet.model.EcommerceSvCardData
import com.alnovex.venuewallet.model.VenueWalletCardsData
import com.alnovex.venuewallet.notifiers.EcommerceWalletAuthorizePayNotifier
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.Executor

/** The wallet backend's REST calls; each carries the user's "Authorization" header. */
@JvmSuppressWildcards
interface WalletApi {
    @GET("v1/config")
    fun config(@Header("Authorization") auth: String): Call<EcommerceConfigData>

    @GET("v1/wallet")
    fun wallet(@Header("Authorization") auth: String): Call<EcomPWAWalletData>

    @GET("v1/cards")
    fun cards(@Header("Authorization") auth: String): Call<ArrayList<VenueWalletCardsData>>

    @GET("v1/svcards")
    fun svCards(@Header("Authorization") auth: String, @Query("externalUserId") externalUserId: String?): Call<ArrayList<VenueWalletCardsData>>

    @GET("v1/svcards/balances")
    fun svCardBalances(@Header("Authorization") auth: String, @Query("externalUserId") externalUserId: String?): Call<EcommerceSvCardData>

    /** The offerings at a config path; with a cart id, those that apply to the cart's items. */
    @GET
    fun offerings(@Url path: String, @Header("Authorization") auth: String, @Query("cartId") cartId: String?): Call<ArrayList<BenefitCardData>>

    @POST
    fun submitOrder(@Url path: String, @Header("Authorization") auth: String, @Query("locationId") locationId: String?,
                    @Query("cartId") cartId: String?, @Body body: RequestBody): Call<String>

    @DELETE("v1/cards/{id}")
    fun deleteCard(@Header("Authorization") auth: String, @Path("id") id: String): Call<String>

    @POST("v1/benefits/{id}/transfer")
    fun transferBenefit(@Header("Authorization") auth: String, @Path("id") id: Int, @Body body: Map<String, Any?>): Call<BenefitCardData>
}

/** Calls of the wallet backend (https://wallet.example/wallet/), answered on the main thread. */
class WalletApiService(private val context: Context) {

    /** Posts the order body for the cart at the location to the order-submit [path] with the user's access [token]. */
    fun checkoutCompleteOrder(path: String?, token: String?, locationId: String?, requestBody: String, cartId: String?,
                              notifier: EcommerceWalletAuthorizePayNotifier) {
        if (path == null) {
            main.post { notifier.onAuthorizePayFailure(null) }
            return
        }
        send(api.submitOrder(path, "Bearer $token", locationId, cartId, requestBody.toRequestBody(JSON)),
            { _, message -> notifier.onAuthorizePayFailure(message) }) { notifier.onAuthorizePaySuccess(it ?: "") }
    }

    /** Deletes the user's card [id]; [done] gets whether the backend deleted it. */
    fun deleteCard(id: String, done: (Boolean) -> Unit) =
        withAuthHeader({ done(false) }) { auth -> send(api.deleteCard(auth, id), { _, _ -> done(false) }) { done(true) } }

    /** Passes [amount] of the benefit [id] on to [recipient]; [done] gets the benefit as it now is, or null. */
    fun transferBenefit(id: Int, amount: Double, recipient: String?, done: (BenefitCardData?) -> Unit) =
        withAuthHeader({ done(null) }) { auth ->
            send(api.transferBenefit(auth, id, mapOf("amount" to amount, "recipient" to recipient)), { _, _ -> done(null) }) { done(it) }
        }

    /** Runs [block] with the signed-in user's header, or [refused] with the reason there is none. */
    fun withAuthHeader(refused: (String) -> Unit, block: (String) -> Unit) {
        LanmefenIdentityManager.getInstance(context).getAuthHeader(object : IdentityTokenNotifier {
            override fun onSuccess(token: String) {
                if (token.isEmpty()) refused("401") else block(token)
            }

            override fun onFailure(errorCode: Int, message: String?) = refused(errorCode.toString())
        })
    }

    companion object {
        private const val BASE_URL = "https://wallet.example/wallet/"
        private val JSON = "application/json".toMediaType()
        private val main = Handler(Looper.getMainLooper())

        val api: WalletApi by lazy {
            Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(Executor { main.post(it) })
                .build().create(WalletApi::class.java)
        }

        /** A 2xx answer goes to [ok] with its body, anything else to [failed] with the status (0: unreachable) and text. */
        fun <T> send(call: Call<T>, failed: (Int, String?) -> Unit, ok: (T?) -> Unit) {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) =
                    if (response.isSuccessful) ok(response.body()) else failed(response.code(), response.errorBody()?.string())

                override fun onFailure(call: Call<T>, t: Throwable) = failed(0, t.message)
            })
        }
    }
}
