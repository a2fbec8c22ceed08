/*
 * Hosts a horizontal nested list of games inside one home list cell. The inner adapter and layout
 * manager are set up once per holder, and each bind pushes the cell width and game list into that
 * adapter, then scrolls to the cell's start index.
 */
package com.lanmefen.pistons.ui.host.home.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellHomeGameListBinding
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.models.sealed.CellHomeData
import com.lanmefen.pistons.ui.host.home.list.game_list.GameListAdapter

class CellHomeGameListViewHolder(private val binding: CellHomeGameListBinding, private val actions: IHomeActions?) : RecyclerView.ViewHolder(binding.root) {

    private val listAdapter by lazy {
        GameListAdapter(actions)
    }

    init {
        binding.list.setHasFixedSize(true)
        binding.list.adapter = listAdapter
        binding.list.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
        )
    }

    fun bind(data: CellHomeData.GameList) {
        listAdapter.cellWidth = data.singleGameWidth
        listAdapter.data = data.gameList
        // Scrolls after the new data is set, so the index refers to the new list.
        binding.list.scrollToPosition(data.initIndex)
    }
}
