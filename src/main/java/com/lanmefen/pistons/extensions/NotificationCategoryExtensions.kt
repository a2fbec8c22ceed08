package com.lanmefen.pistons.extensions

import com.alnovex.initv2.model.NotificationCategory
import com.alnovex.initv2.model.NotificationCategoryObject

/**
 * The choices to send to the SDK: each listed category's key with whether it is on.
 */
fun List<NotificationCategoryObject>.toNotificationCategoryList(): List<NotificationCategory> =
    map { NotificationCategory(it.key, it.isEnabled) }
