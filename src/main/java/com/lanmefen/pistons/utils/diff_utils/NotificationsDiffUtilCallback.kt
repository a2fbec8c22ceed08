package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.alnovex.initv2.model.NotificationCategoryObject

/**
 * Categories match by key. When only the on/off state changed, the payload is `true`, so the row
 * just moves its switch instead of rebinding.
 */
class NotificationsDiffUtilCallback : DiffUtil.ItemCallback<NotificationCategoryObject>() {

    override fun areItemsTheSame(oldItem: NotificationCategoryObject, newItem: NotificationCategoryObject): Boolean =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: NotificationCategoryObject, newItem: NotificationCategoryObject): Boolean =
        oldItem.value == newItem.value && oldItem.isEnabled == newItem.isEnabled

    override fun getChangePayload(oldItem: NotificationCategoryObject, newItem: NotificationCategoryObject): Any? =
        if (oldItem.value == newItem.value) true else null
}
