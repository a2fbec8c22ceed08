package com.alnovex.initv2.holder

import org.json.JSONObject

/** Answer to EmkitMaster.setNotificationCategories: the backend's JSON answer. */
interface NotificationCatNotifier {
    fun onSuccess(response: JSONObject)
    fun onFailure(message: String)
}
