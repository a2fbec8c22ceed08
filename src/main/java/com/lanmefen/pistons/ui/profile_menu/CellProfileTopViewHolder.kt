/*
 * Holds the fixed top cell of the profile menu, which binds no data.
 */
package com.lanmefen.pistons.ui.profile_menu

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellProfileTopBinding

class CellProfileTopViewHolder(
    binding: CellProfileTopBinding,
) : RecyclerView.ViewHolder(binding.root) {
}
