/*
 * Process-wide holder that reads appConfig.json from the app assets once, when it is built, and
 * parses that text with Gson into EmkitChatBotMain on request. It also hands a new
 * EmkitChatFragment to a caller's notifier. getInstance builds the single instance from the first
 * Context it receives and ignores later ones. If the asset can't be read, the config text stays
 * null for the object's whole life.
 */
package com.alnovex.chat

import android.content.Context
import com.google.gson.Gson
import com.alnovex.chat.fragment.EmkitChatFragment
import com.alnovex.chat.holder.EmkitChatBotMain
import com.alnovex.chat.notifier.EmkitChatNotifier
import java.io.IOException
import java.nio.charset.StandardCharsets

class EmkitChatMaster private constructor(context: Context) {
    var emp2UserId: String? = null
        private set
    private val configResponse = loadJSONFromAsset(context)


    /**
     * A null id keeps the previously stored emp2UserId. An exception thrown while creating the
     * fragment, or inside onSuccess itself, is reported through onFailure.
     */
    fun getChatView(emp2userId: String?, notifier: EmkitChatNotifier) {
        if (emp2userId != null) {
            this.emp2UserId = emp2userId
        }
        try {
            notifier.onSuccess(EmkitChatFragment())
        } catch (e: Exception) {
            notifier.onFailure()
        }
    }


    /**
     * Parses again on every call, so each caller gets a new object. Returns null when the asset
     * could not be read.
     */
    fun getConfigFile(): EmkitChatBotMain? {
        var config: EmkitChatBotMain? = null
        if (configResponse != null) {
            val gson = Gson()
            config = gson.fromJson<EmkitChatBotMain>(configResponse,
                EmkitChatBotMain::class.java)
        }
        return config
    }


    companion object {
        private var venueChatMaster: EmkitChatMaster? = null

        @JvmStatic
        fun getInstance(context: Context): EmkitChatMaster {
            if (venueChatMaster == null) {
                venueChatMaster = EmkitChatMaster(context)
            }
            return venueChatMaster!!
        }
        private fun loadJSONFromAsset(context: Context): String? {
            var json: String? = null
            try {
                val `is` = context.getAssets().open("appConfig.json")
                val size = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                json = String(buffer, StandardCharsets.UTF_8)
            } catch (ex: IOException) {
                ex.printStackTrace()
                return null
            }

            return json
        }
    }
}
