/*
 * Binds a contextual menu item cell in the home list: image taps go to the actions callback, and
 * each bind sets the image's top and bottom margins from the cell's spacing flags.
 */
package com.lanmefen.pistons.ui.host.home.list

import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellHomeContextualMenuItemBinding
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.models.sealed.CellHomeData

class CellHomeContextualMenuItemViewHolder(private val binding: CellHomeContextualMenuItemBinding, private val actions: IHomeActions?) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Reads the item bound at tap time, so a recycled holder reports its current item; nothing
        // fires without an item or callback.
        binding.image.setOnClickListener { binding.item?.let { actions?.onMenuItemClicked(it) } }
    }

    fun bind(data: CellHomeData.Contextual) {
        binding.item = data.data
        val w = binding.image
        val wParams = w.layoutParams as ConstraintLayout.LayoutParams
        wParams.topMargin = if (data.useAdditionalTopSpace)
            // Converts dp to pixels: at density 2.0, 12dp top becomes 24 px, and the bottom
            // becomes 50 px with extra space or 2 px without.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, binding.root.context.resources.displayMetrics).toInt()
        else 0
        wParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (data.useAdditionalBottomSpace) 25f else 1f, binding.root.context.resources.displayMetrics).toInt()
        w.layoutParams = wParams
        binding.executePendingBindings()
    }
}
