/*
 * Shows a horizontal carousel inside a home row that moves one page per fling, with a dots
 * indicator that follows the snapped page. init wires the list, layout manager, snap helper and
 * scroll listener once for each holder. bind replaces the inner adapter's data and resets the dots
 * every time the row is bound.
 */
package com.lanmefen.pistons.ui.host.home.list.carousel

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellHomeCarouselMiddleBinding
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.models.sealed.CellHomeData
import com.lanmefen.pistons.utils.SnapScrollListener

class CellHomeMenuCarouselMiddleViewHolder(
    private val binding: CellHomeCarouselMiddleBinding,
    private val actions: IHomeActions?,
) : RecyclerView.ViewHolder(binding.root) {
    private val snapHelper by lazy { PagerSnapHelper() }
    /**
     * Converts 12.5dp to pixels and truncates the result. At density 2.0 this gives 25px; at 1.5
     * it gives 18.75, stored as 18.
     */
    private val listAdapter by lazy {
        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12.5F,
            binding.root.context.resources.displayMetrics,
        ).toInt()
        MenuCarouselAdapter(space, actions)
    }

    init {
        binding.list.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
            // Each position reported by the listener moves the dots with animation, so the
            // indicator tracks the page the snap helper settles on.
            addOnScrollListener(SnapScrollListener(snapHelper) { position ->
                binding.dots.goToPosition(
                    position,
                    true
                )
            })
            snapHelper.attachToRecyclerView(this)
        }
        binding.dots.setMaxDotsShow(5)
    }

    fun bind(data: CellHomeData.MiddleCarousel) {
        listAdapter.data = data.data
        // A carousel with zero or one item hides the dots entirely.
        binding.dots.visibility = if (data.data.size > 1) View.VISIBLE else View.GONE
        binding.dots.goToPosition(0, true)
        // Three items give 3, true, true, 3, 0. Ten items give 5, false, false, 10, 0.
        binding.dots.configure(
            if (data.data.size < 4) 3 else 5,
            data.data.size < 4,
            data.data.size < 4,
            data.data.size,
            0
        )
    }
}
