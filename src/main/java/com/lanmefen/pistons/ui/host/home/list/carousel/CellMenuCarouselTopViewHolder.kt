/*
 * Shows the home screen's top carousel: a horizontally paged list of menu items with a dot
 * indicator below it. The constructor wires the inner list once (adapter, horizontal layout,
 * snapping and a dot-syncing listener), and bind then only swaps the items and resets the dots.
 */
package com.lanmefen.pistons.ui.host.home.list.carousel

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellHomeCarouselTopBinding
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.models.sealed.CellHomeData
import com.lanmefen.pistons.utils.SnapScrollListener

class CellMenuCarouselTopViewHolder(
    private val binding: CellHomeCarouselTopBinding,
    private val actions: IHomeActions?
) : RecyclerView.ViewHolder(binding.root) {

    private val snapHelper by lazy { PagerSnapHelper() }

    private val listAdapter by lazy {
        MenuCarouselAdapter(actions = actions)
    }

    init {
        binding.list.run {
            adapter = listAdapter
            layoutManager =  LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            // Lets the list skip re-measuring itself when the adapter contents change.
            setHasFixedSize(true)
            // keep the page dots in sync with the snapped item
            addOnScrollListener(
                SnapScrollListener(snapHelper) { newSnapPosition ->
                    binding.dots.goToPosition(newSnapPosition, true)
                }
            )

            // Attached once per holder here, because attaching a second snap helper to the same
            // RecyclerView throws.
            snapHelper.attachToRecyclerView(this)
        }

        binding.dots.setMaxDotsShow(5)
    }

    fun bind(data: CellHomeData.TopCarousel) {
        listAdapter.data = data.data
        // Dots are hidden when there are zero or one items.
        binding.dots.isVisible = data.data.size > 1

        binding.dots.run {
            goToPosition(0, true)
            // With 3 items this gives configure(3, true, true, 3, 0), and with 6 items it gives
            // configure(5, false, false, 6, 0).
            configure(
                if (data.data.size < 4) 3 else 5,
                data.data.size < 4,
                data.data.size < 4,
                data.data.size,
                0
            )
        }
    }
}
