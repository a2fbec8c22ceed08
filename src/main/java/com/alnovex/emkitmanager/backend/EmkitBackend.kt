package com.alnovex.emkitmanager.backend

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.alnovex.emkitmanager.R
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The SDK's link to its backend: the REST service and the session kept in SharedPreferences, so a
 * signed-in user stays signed in after a restart. Every answer is delivered on the main thread.
 */
internal class EmkitBackend private constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val main = Handler(Looper.getMainLooper())

    val api: EmkitApi = retrofit(context.getString(R.string.emkitAPIKey)).create(EmkitApi::class.java)

    /** The session token, or null when there is none. */
    val token: String? get() = prefs.getString(KEY_TOKEN, null)

    val authorization: String? get() = token?.let { "Bearer $it" }

    val userId: String? get() = prefs.getString(KEY_USER_ID, null)

    val signedIn: Boolean get() = token != null && prefs.getBoolean(KEY_SIGNED_IN, false)

    var deviceToken: String?
        get() = prefs.getString(KEY_DEVICE_TOKEN, null)
        set(value) = prefs.edit().putString(KEY_DEVICE_TOKEN, value).apply()

    var notificationIcon: Int
        get() = prefs.getInt(KEY_NOTIFICATION_ICON, 0)
        set(value) = prefs.edit().putInt(KEY_NOTIFICATION_ICON, value).apply()

    fun save(session: SessionAnswer) {
        prefs.edit()
            .putString(KEY_TOKEN, session.token)
            .putString(KEY_USER_ID, session.userId)
            .putBoolean(KEY_SIGNED_IN, !session.anonymous)
            .commit()
    }

    fun clearSession() {
        prefs.edit().remove(KEY_TOKEN).remove(KEY_SIGNED_IN).commit()
    }

    /** Runs [block] on the main thread, where every notifier is called. */
    fun onMain(block: () -> Unit) {
        main.post(block)
    }

    /**
     * Sends [call]; a 2xx answer goes to [ok] with its body, anything else to [failed] with the
     * HTTP status (0 when the backend could not be reached) and the backend's message.
     */
    fun <T> send(call: Call<T>, failed: (status: Int, message: String?) -> Unit, ok: (T?) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) ok(response.body())
                else failed(response.code(), messageOf(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                failed(0, NO_CONNECTION)
            }
        })
    }

    private fun messageOf(response: Response<*>): String? = try {
        JsonParser.parseString(response.errorBody()?.string()).asJsonObject.get("message")?.asString
    } catch (e: Exception) {
        null
    } ?: response.message()

    companion object {
        const val BASE_URL = "https://sdk.example/emkit/"
        const val NO_CONNECTION = "The server could not be reached"
        private const val PREFS = "emkit_session"
        private const val KEY_TOKEN = "token"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_SIGNED_IN = "signed_in"
        private const val KEY_DEVICE_TOKEN = "device_token"
        private const val KEY_NOTIFICATION_ICON = "notification_icon"

        /**
         * Retrofit on the backend, with the app's [apiKey] on each call to it (not on another
         * address a call names); answers come on the main thread.
         */
        fun retrofit(apiKey: String): Retrofit {
            val main = Handler(Looper.getMainLooper())
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        val request = chain.request()
                        if (!request.url.toString().startsWith(BASE_URL)) chain.proceed(request)
                        else chain.proceed(request.newBuilder().header("X-Api-Key", apiKey).build())
                    }
                    .build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(Executor { main.post(it) })
                .build()
        }

        @Volatile
        private var instance: EmkitBackend? = null

        fun get(context: Context): EmkitBackend =
            instance ?: synchronized(this) {
                instance ?: EmkitBackend(context.applicationContext ?: context).also { instance = it }
            }
    }
}
