/*
 * Holds one team's stats cell with its own starters and bench adapters, which are set up once in
 * init and reused on every bind. Both inner lists share the pool they are given. The button
 * toggles the bench list between visible and gone.
 */
package com.lanmefen.pistons.ui.game_details.box_score.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellBoxScoreStatsBinding
import com.lanmefen.pistons.models.sealed.CellBoxScoreData
import com.lanmefen.pistons.ui.game_details.box_score.list.inner_list.BoxScoreStatsAdapter

class CellBoxScoreStatsViewHolder(private val binding: CellBoxScoreStatsBinding, private val pool: RecyclerView.RecycledViewPool): RecyclerView.ViewHolder(binding.root) {
    /**
     * The flag belongs to this holder rather than to the bound item, and bind does not reset it.
     */
    var isExpanded = false
    private val _startersAdapter by lazy {BoxScoreStatsAdapter()}
    private val _benchAdapter by lazy {BoxScoreStatsAdapter()}
    init {
        binding.starterList.apply {
            adapter = _startersAdapter
            // With the item animator set to null, resubmitted lists show no change animations.
            itemAnimator = null
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            setRecycledViewPool(pool)
        }
        binding.benchList.apply {
            adapter = _benchAdapter
            itemAnimator = null
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            setRecycledViewPool(pool)
        }
        binding.showBenchButton.setOnClickListener {
            isExpanded = !isExpanded
            binding.benchList.visibility = if (isExpanded) View.VISIBLE else View.GONE
            // The bench list is re-measured at its current measured width with an unspecified
            // height.
            binding.benchList.measure(View.MeasureSpec.makeMeasureSpec(binding.benchList.measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }

    }

    /**
     * submitList lets each inner adapter diff the new rows against its current list.
     */
    fun bind(data: CellBoxScoreData.TeamStats){
        _startersAdapter.submitList(data.starterCellsData)
        _benchAdapter.submitList(data.benchCellsData)
    }

}
