/*
 * Feeds a list of VzMenuItem into carousel cells. Each created cell gets the shared actions and
 * margin, and each bind hands it the item at that position.
 */
package com.lanmefen.pistons.ui.host.home.list.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellMenuCarouselItemBinding
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.utils.AdapterDataRefreshDelegate

/**
 * horizontalCellMargin defaults to 0, which is what CellMenuCarouselTopViewHolder gets because it
 * passes no value.
 */
class MenuCarouselAdapter(
    private val horizontalCellMargin: Int = 0,
    private val actions: IHomeActions?
) : RecyclerView.Adapter<CellMenuCarouselItemViewHolder>() {

    /**
     * Assigning a new list goes through AdapterDataRefreshDelegate, and both the item count and
     * binding read from it directly.
     */
    var data: List<VzMenuItem> by AdapterDataRefreshDelegate(listOf())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CellMenuCarouselItemViewHolder {
        val cellBinding =
            CellMenuCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CellMenuCarouselItemViewHolder(
            binding = cellBinding,
            actions = actions,
            horizontalMargin = horizontalCellMargin
        )
    }

    override fun onBindViewHolder(holder: CellMenuCarouselItemViewHolder, position: Int) {
        holder.bind(item = data[position])
    }

    override fun getItemCount(): Int = data.size
}
