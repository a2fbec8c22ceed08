/*
 * Shows one carousel menu item through data binding and reports taps on its image to actions.
 */
package com.lanmefen.pistons.ui.host.home.list.carousel

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellMenuCarouselItemBinding
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.interfaces.IHomeActions

class CellMenuCarouselItemViewHolder(
    private val binding: CellMenuCarouselItemBinding,
    private val actions: IHomeActions?,
    private val horizontalMargin: Int = 0,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Margins are applied once, at creation. The default of zero leaves the layout's own
        // margins unchanged.
        if (horizontalMargin > 0) {
            binding.image.apply {
                // The image's parent must be a ConstraintLayout, or this cast throws.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = horizontalMargin
                    marginEnd = horizontalMargin
                }
            }
        }
        binding.image.setOnClickListener {
            // The item is read at click time, so the tap reports the last bound item. It does
            // nothing before the first bind or when actions is null.
            binding.item?.let { actions?.onMenuItemClicked(it) }
        }
    }

    fun bind(item: VzMenuItem) {
        binding.item = item
        // The binding is applied now rather than on the next frame, so a recycled holder does not
        // briefly show its previous item.
        binding.executePendingBindings()
    }
}
