/*
 * Shows one VzMenuItem through data binding and reports taps anywhere on the row to the optional
 * IProfileActions.
 */
package com.lanmefen.pistons.ui.profile_menu

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellProfileMenuBinding
import com.lanmefen.pistons.models.VzMenuItem

class CellProfileMenuViewHolder(
    private val binding: CellProfileMenuBinding,
    private val action: IProfileActions?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The item is read back from the binding, so a tap before the first bind reports
            // nothing.
            binding.item?.let { action?.onMenuItemClicked(it) }
        }
    }

    fun bind(item: VzMenuItem) {
        binding.item = item
        // Forces the binding to apply now rather than on the next frame.
        binding.executePendingBindings()
    }
}
