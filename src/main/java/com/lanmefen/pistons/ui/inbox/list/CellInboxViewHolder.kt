/*
 * Binds one inbox message row. bind fills the whole cell from a MessageModel, while
 * bindWithPayload changes only the checkbox, for partial updates. In edit mode a tap on the row
 * toggles the checkbox, and the checkbox listener reports the change through onItemEdit. Outside
 * edit mode the tap goes to onItemClicked.
 */
package com.lanmefen.pistons.ui.inbox.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellInboxBinding
import com.lanmefen.pistons.models.MessageModel

class CellInboxViewHolder(
    val binding: CellInboxBinding,
    private val onItemClicked: ((MessageModel?) -> Unit)?,
    onItemEdit: ((MessageModel?, Boolean) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // This listener is registered once per holder. It reads binding.item when it fires, so it
        // always reports whichever message is bound at that moment.
        binding.selectedCheckbox.setOnCheckedChangeListener { _, isChecked ->
            onItemEdit?.invoke(binding.item, isChecked)
        }
    }

    fun bind(item: MessageModel, isEditMode: Boolean) {
        binding.root.tag = item
        binding.item = item

        binding.selectedCheckbox.apply {
            visibility = if (isEditMode) View.VISIBLE else View.GONE
            setChecked(item.isSelected, false)
        }

        binding.unreadDot.visibility = when {
            isEditMode -> View.GONE
            // A read message gets INVISIBLE rather than GONE, so the dot keeps its space in the
            // layout; only edit mode removes it entirely.
            item.emkitMessageObject?.isReadStatus == true -> View.INVISIBLE
            else -> View.VISIBLE
        }

        binding.root.setOnClickListener {
            if (isEditMode) {
                binding.selectedCheckbox.setChecked(!binding.selectedCheckbox.isChecked, true)
            } else {
                onItemClicked?.invoke(binding.item)
            }
        }

        binding.executePendingBindings()
    }

    fun bindWithPayload(isSelected: Boolean, isEditMode: Boolean) {
        binding.selectedCheckbox.apply {
            visibility = if (isEditMode) View.VISIBLE else View.GONE
            setChecked(isSelected, false)
        }
    }
}
