/*
 * Displays one settings title in a data-bound cell and passes taps on the cell to the callback.
 */
package com.lanmefen.pistons.ui.settings.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellSettingsBinding

class CellSettingsViewHolder(
    private val binding: CellSettingsBinding,
    private val onClick: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Reads the title when tapped, so a recycled holder reports the title it was last bound
        // to.
        binding.root.setOnClickListener {
            binding.title?.let { onClick?.invoke(it) }
        }
    }

    fun bind(title: String) {
        binding.title = title
        binding.executePendingBindings()
    }
}
