/*
 * Lists notification categories through ListAdapter, comparing items with
 * NotificationsDiffUtilCallback, and gives every holder the same optional onValueChanged callback.
 * A bind whose first payload is true updates only the switch from the item's isEnabled, any other
 * first payload leaves the row untouched, and an empty payload list means a full bind.
 */
package com.lanmefen.pistons.ui.notifications.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.alnovex.initv2.model.NotificationCategoryObject
import com.lanmefen.pistons.databinding.CellNotificationBinding
import com.lanmefen.pistons.utils.diff_utils.NotificationsDiffUtilCallback

class NotificationsAdapter(private val onValueChanged: ((item: NotificationCategoryObject?, newCheckValue: Boolean, pos: Int) -> Unit)? =
    null) : ListAdapter<NotificationCategoryObject, CellNotificationViewHolder>(
    NotificationsDiffUtilCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CellNotificationViewHolder {
        val binding: CellNotificationBinding =
            CellNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return CellNotificationViewHolder(binding, onValueChanged)
    }

    override fun onBindViewHolder(
        holder: CellNotificationViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: CellNotificationViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            // The base implementation routes this to the two-argument onBindViewHolder, which
            // calls bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (payloads[0]) {
                true -> holder.bindWithPayload(getItem(position).isEnabled)
            }
        }
    }
}
