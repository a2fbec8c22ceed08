/*
 * Sends Keypr API requests through Retrofit and reports each result to a caller-supplied notifier
 * instead of returning it. The three reservation requests share one lazily created service from
 * KeyprApiUtils and send fixed JSON and bearer headers. The token request builds a JSON body from
 * the caller's JWT and gets its service from KeyprAuthenticationApiUtils. Every request is
 * enqueued, so the notifier is called later from the Retrofit callback: success only for HTTP 200,
 * and error for any other status or a transport failure.
 */
package com.alnovex.venueidentity.thirdparty.keypr.utils

import com.google.gson.Gson
import com.alnovex.venueidentity.thirdparty.keypr.holder.KeyprAuthenticationTokenResponse
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprAuthenticationNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprByReservationIdNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprInitReservationsNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprReservationsNotifier
import com.alnovex.venueidentity.thirdparty.keypr.retrofit.KeyprApiInterface
import com.alnovex.venueidentity.thirdparty.keypr.retrofit.KeyprApiUtils
import com.alnovex.venueidentity.thirdparty.keypr.retrofit.KeyprAuthenticationApiUtils
import com.lanmefen.utils.logs.Logger

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyprApiService {

    /**
     * Built on first use by whichever reservations method runs first and kept for this instance. Later calls
     * reuse it, whatever factory built it.
     */
    private var apiServices: KeyprApiInterface? = null

    fun getActiveReservations(notifier: KeyprReservationsNotifier) {
        if (apiServices == null) {
            apiServices = KeyprApiUtils.apiService
        }

        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["Content-Type"] = "application/json"
        headerMap["Authorization"] = "Bearer " +"YOUR_KEYPR_RESERVATIONS_TOKEN"
        // Because of the safe calls, a null service or call sends nothing and never calls the
        // notifier. The two reservation methods below use !! instead and throw in that case.
        val call = apiServices?.getActiveReservations(headerMap)

        call?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val statusCode: Int = response.code()
                // Gson encodes the body, which is already a string, again as a quoted and escaped
                // JSON string literal, only for the log. A null body logs the text null.
                val rawJSON: String = Gson().toJson(response.body())
                Logger.d("Response is :: ", rawJSON)

                // Only exactly 200 counts as success. A 201 or 204 response goes to the error
                // callback.
                if(statusCode == 200) {
                    notifier.onReservationsResultSuccess(response.body())
                } else {
                    notifier.onReservationsResultError()
                }
            }

            // Reached when no HTTP response was produced, for example on a network or conversion
            // failure. The throwable is dropped.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                notifier.onReservationsResultError()
            }
        })
    }

    fun getAuthenticationToken(jwt: String?, notifier: KeyprAuthenticationNotifier) {
        val parameters: MutableMap<String?, String?> = java.util.HashMap()
        parameters["jwt"] = jwt
        // Produces a body such as {"jwt":"<token>"}, sent as UTF-8 JSON.
        val parametersJson = JSONObject(parameters)
        val body = parametersJson.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        // Unlike the reservation methods, this method asks the factory for a service on every call
        // and never stores it in apiServices.
        val authService: KeyprApiInterface? = KeyprAuthenticationApiUtils.getAPIService()
        val call = authService?.getAuthenticationToken(body)

        call?.enqueue(object : Callback<KeyprAuthenticationTokenResponse> {
            override fun onResponse(call: Call<KeyprAuthenticationTokenResponse?>, response: Response<KeyprAuthenticationTokenResponse?>) {
                val statusCode: Int = response.code()
                if(statusCode == 200) {
                    // The Gson-parsed response goes straight to the notifier, and none of its
                    // fields are checked here.
                    notifier.onAuthenticationResultSuccess(response.body())
                } else {
                    notifier.onAuthenticationResultError()
                }
            }

            override fun onFailure(call: Call<KeyprAuthenticationTokenResponse?>, t: Throwable) {
                // Transport and parsing failures land here and are reported without any detail.
                notifier.onAuthenticationResultError()
            }
        })
    }

    fun getInitReservations(notifier: KeyprInitReservationsNotifier
    ) {
        if (apiServices == null) {
            apiServices = KeyprApiUtils.apiService
        }

        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["Content-Type"] = "application/json"
        headerMap["Authorization"] = "Bearer " +"YOUR_KEYPR_API_TOKEN"
        // With !!, a missing service or call throws at once, where getActiveReservations would
        // skip silently.
        val call = apiServices!!.getInitReservations(headerMap)

        call!!.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val statusCode: Int = response.code()
                val rawJSON: String = Gson().toJson(response.body())
                Logger.d("Response is :: ", rawJSON)
                // Follows the same 200-only rule as the other requests. The raw response string is
                // passed on without parsing.
                if(statusCode == 200) {
                    notifier.onInitReservationsResultSuccess(response.body())
                } else {
                    notifier.onInitReservationsResultError()
                }
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {
                notifier.onInitReservationsResultError()
            }
        })
    }


    /**
     * Takes no id argument, and the request carries only the fixed headers.
     */
    fun getByReservationId( notifier: KeyprByReservationIdNotifier) {
        if (apiServices == null) {
            apiServices = KeyprApiUtils.apiService
        }

        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["Content-Type"] = "application/json"
        headerMap["Authorization"] = "Bearer " +"YOUR_KEYPR_API_TOKEN"
        val call = apiServices!!.getByReservationId(headerMap)

        call!!.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val statusCode: Int = response.code()
                val rawJSON: String = Gson().toJson(response.body())
                Logger.d("Response is :: ", rawJSON)
                if(statusCode == 200) {
                    notifier.onByReservationIdResultSuccess(response.body())
                } else {
                    notifier.onByReservationIdResultError()
                }
            }

            // Both a non-200 status and a failure reach the same error callback with no code or
            // cause, so callers cannot tell them apart.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                notifier.onByReservationIdResultError()
            }
        })
    }
}
