/*
 * Shows a list of Game items as small cells. Each cell is created with the actions and the
 * adapter's current cellWidth, and is bound to the game at its position.
 */
package com.lanmefen.pistons.ui.host.home.list.game_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellGameSmallBinding
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.utils.AdapterDataRefreshDelegate

class GameListAdapter(private val actions: IHomeActions?) :
    RecyclerView.Adapter<CellGameSmallViewHolder>() {

    var data: List<Game> by AdapterDataRefreshDelegate(listOf())

    /**
     * This is a width in pixels, read only when a holder is created, so set it before the list
     * lays out, because existing holders keep their old width.
     */
    var cellWidth = 25

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CellGameSmallViewHolder {
        val cellBinding =
            CellGameSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CellGameSmallViewHolder(
            binding = cellBinding,
            actions = actions,
            cellWidth = cellWidth
        )
    }

    override fun onBindViewHolder(holder: CellGameSmallViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
