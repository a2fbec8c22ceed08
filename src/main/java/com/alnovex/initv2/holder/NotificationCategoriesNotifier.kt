/*
 * Success hands over the categories as a mutable list, and failure carries a message string.
 */
package com.alnovex.initv2.holder

import com.alnovex.initv2.model.NotificationCategoryObject

/** Answer to EmkitMaster.getNotificationCategories. */
interface NotificationCategoriesNotifier {
    fun onSuccess(categories: MutableList<NotificationCategoryObject>)
    fun onFailure(message: String)
}
