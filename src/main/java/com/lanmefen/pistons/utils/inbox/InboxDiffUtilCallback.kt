/*
 * Lets RecyclerView's DiffUtil compare two snapshots of inbox messages. Rows match by the id of
 * their emkitMessageObject. A matched row counts as unchanged only when its title, message and
 * isSelected flag all agree. A change in isSelected alone is sent back as a payload.
 */
package com.lanmefen.pistons.utils.inbox

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.MessageModel

class InboxDiffUtilCallback(
    private val oldList: List<MessageModel>,
    private val newList: List<MessageModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An old row with no emkitMessageObject never matches any new row, so DiffUtil treats it
        // as removed and the new one as inserted.
        return oldList[oldItemPosition].emkitMessageObject?.let {
            it.id == newList[newItemPosition].emkitMessageObject?.id
        } ?: false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null old title makes the rows count as changed even when the new title is also null;
        // message below follows the same rule.
        val isMessageEqual = oldList[oldItemPosition].emkitMessageObject?.title?.let {
            it == newList[newItemPosition].emkitMessageObject?.title
        } ?: false
        if (isMessageEqual) {
            val isMessageEqual2 = oldList[oldItemPosition].emkitMessageObject?.message?.let {
                it == newList[newItemPosition].emkitMessageObject?.message
            } ?: false
            if (isMessageEqual2) {
                val oldIsSelected = oldList[oldItemPosition].isSelected
                val newIsSelected = newList[newItemPosition].isSelected
                return oldIsSelected == newIsSelected
            }
        }
        return false
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // Returns true when isSelected differs, else null because takeIf drops false. For example,
        // false to true gives true, and true to true gives null.
        return (newList.getOrNull(newItemPosition)?.isSelected != oldList.getOrNull(oldItemPosition)?.isSelected).takeIf { it }
    }
}
