/*
 * Drives the inbox list from a list of MessageModel, switching between real message rows and a
 * single empty-state row. refresh either installs a one-item placeholder with a full reload, or
 * diffs the new list against data through InboxDiffUtilCallback. setEditMode forces a full rebind,
 * because every row's checkbox and unread dot depend on edit mode. Rows updated with a true
 * payload rebind only their checkbox.
 */
package com.lanmefen.pistons.ui.inbox.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellInboxBinding
import com.lanmefen.pistons.databinding.CellInboxEmptyBinding
import com.lanmefen.pistons.models.MessageModel
import com.lanmefen.pistons.utils.inbox.InboxDiffUtilCallback

class InboxMessageListAdapter(
    private val onItemClicked: ((MessageModel?) -> Unit)?,
    private val onItemEdit: ((MessageModel?, Boolean) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<MessageModel> = ArrayList()
    private var isEditMode = false
    private var showEmptyCell = false

    fun refresh(newData: List<MessageModel>?) {
        // A null list is ignored and the current rows stay as they are.
        newData ?: return

        showEmptyCell = newData.isEmpty()

        if (showEmptyCell) {
            isEditMode = false
            // The placeholder becomes the old list for the next diff once messages arrive. A full
            // reload is needed here because the view type of every position changes.
            data = arrayListOf(MessageModel(null, false))
            notifyDataSetChanged()
        } else {
            updateList(ArrayList(newData))
        }
    }

    fun setEditMode(isEditMode: Boolean) {
        if (this.isEditMode != isEditMode) {
            this.isEditMode = isEditMode
            notifyDataSetChanged()
        }
    }

    private fun updateList(list: List<MessageModel>) {
        // The diff must be computed against the old data before data is replaced. data must then
        // be updated before dispatching, because the dispatch triggers binds that read
        // data[position].
        val result = DiffUtil.calculateDiff(InboxDiffUtilCallback(data, list))
        data = list
        result.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types, so onCreateViewHolder can match on them directly.
        return if (showEmptyCell) R.layout.cell_inbox_empty
        else R.layout.cell_inbox
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.cell_inbox_empty) {
            val binding = CellInboxEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CellInboxNoMessageViewHolder(binding)
        } else {
            val binding = CellInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CellInboxViewHolder(binding, { onItemClicked?.invoke(it) }, onItemEdit)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CellInboxViewHolder)?.bind(
            data[position],
            isEditMode
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true && holder is CellInboxViewHolder) {
            holder.bindWithPayload(data[position].isSelected, isEditMode)
        }
    }

    override fun getItemCount(): Int {
        return if (showEmptyCell) 1 else data.size
    }
}
