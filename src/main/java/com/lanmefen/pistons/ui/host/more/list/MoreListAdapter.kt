/*
 * Turns the submitted menu items into rows. Each new holder gets a freshly inflated cell and the
 * shared click callback. VzMenuItemDiffCallback decides which rows change when submitList runs.
 */
package com.lanmefen.pistons.ui.host.more.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lanmefen.pistons.databinding.CellMoreBinding
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.utils.diff_utils.VzMenuItemDiffCallback

class MoreListAdapter (private val onClick: ((item: VzMenuItem) -> Unit)?) :
    ListAdapter<VzMenuItem, CellMoreViewHolder>(VzMenuItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellMoreViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = CellMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CellMoreViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: CellMoreViewHolder, position: Int) {
        // getItem reads from the list most recently submitted, so positions follow the latest
        // diffed list.
        holder.bind(getItem(position))
    }

}
