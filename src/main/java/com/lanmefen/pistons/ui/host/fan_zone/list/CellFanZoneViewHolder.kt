/*
 * Shows one menu item in a list row through data binding and reports taps on the row to an
 * optional callback.
 */
package com.lanmefen.pistons.ui.host.fan_zone.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellFanZoneBinding
import com.lanmefen.pistons.models.VzMenuItem

class CellFanZoneViewHolder(private val binding: CellFanZoneBinding, private val action: ((VzMenuItem) -> Unit)?): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The item is read when the tap happens, so a tap reports whatever bind() set last and
            // does nothing before the first bind.
            binding.item?.let { action?.invoke(it) }
        }
    }

    fun bind(data: VzMenuItem) {
        binding.item = data
        binding.executePendingBindings()
    }

}
