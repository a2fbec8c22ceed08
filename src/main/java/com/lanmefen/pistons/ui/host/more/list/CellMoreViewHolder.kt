/*
 * Binds one menu item to a data-bound cell and reports taps on the whole cell.
 */
package com.lanmefen.pistons.ui.host.more.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellMoreBinding
import com.lanmefen.pistons.models.VzMenuItem

class CellMoreViewHolder(val binding: CellMoreBinding, private val onClick: ((item: VzMenuItem) -> Unit)?) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once, this listener reads binding.item at tap time, so a recycled holder reports its
        // current item, and taps before the first bind do nothing.
        binding.root.setOnClickListener {
            binding.item?.let { onClick?.invoke(it) }
        }
    }

    fun bind(item: VzMenuItem) {
        binding.item = item
        binding.executePendingBindings()
    }

}
