/*
 * Presents one notification category row: bind stores the item in the data binding, sets the
 * switch from its isEnabled flag (false when the item is null) and flushes the bindings, while the
 * checked-change listener passes each new value to the optional callback with the currently bound
 * item and adapterPosition.
 */
package com.lanmefen.pistons.ui.notifications.list

import androidx.recyclerview.widget.RecyclerView

import com.alnovex.initv2.model.NotificationCategoryObject
import com.lanmefen.pistons.databinding.CellNotificationBinding

class CellNotificationViewHolder(
    val binding: CellNotificationBinding,
    val onSwitchValueChange: ((item: NotificationCategoryObject?, newCheckValue: Boolean, pos: Int) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.settingsSwitch.setOnCheckedChangeListener { _, newCheckedValue ->
            onSwitchValueChange?.invoke(
                binding.item,
                newCheckedValue,
                adapterPosition
            )
        }
    }

    fun bind(item: NotificationCategoryObject?) {
        binding.item = item
        binding.settingsSwitch.setCheckedImmediatelyNoEvent(item?.isEnabled ?: false)
        binding.executePendingBindings()
    }

    fun bindWithPayload(isEnabled: Boolean) {
        binding.settingsSwitch.setCheckedNoEvent(isEnabled)
    }
}
