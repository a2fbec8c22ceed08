/*
 * Shows box score stats as a mixed list of header cells and stat-row cells, with a separate layout
 * for each kind. getItemViewType returns a layout resource id. onCreateViewHolder switches on that
 * same id to inflate the matching binding and holder. onBindViewHolder then matches the item type
 * again and hands the item to the holder of that kind. BoxScoreStatsDiffUtil, through ListAdapter,
 * decides how submitted lists are diffed.
 */
package com.lanmefen.pistons.ui.game_details.box_score.list.inner_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellBoxScoreStatsHeaderBinding
import com.lanmefen.pistons.databinding.CellBoxScoreStatsValuesBinding
import com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData
import com.lanmefen.pistons.utils.diff_utils.BoxScoreStatsDiffUtil

class BoxScoreStatsAdapter() : ListAdapter<CellBoxScoreTeamData, RecyclerView.ViewHolder>(BoxScoreStatsDiffUtil()) {

    /**
     * The layout id serves as the view type, so both methods share one set of constants. The when
     * needs no else because it covers both subclasses of CellBoxScoreTeamData.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CellBoxScoreTeamData.Header -> R.layout.cell_box_score_stats_header
            is CellBoxScoreTeamData.StatRow -> R.layout.cell_box_score_stats_values
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two layout ids throws. getItemViewType never produces one.
        return when (viewType) {
            R.layout.cell_box_score_stats_header -> CellBoxScoreStatsHeaderVieHolder(CellBoxScoreStatsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.cell_box_score_stats_values -> CellBoxScoreStatsValuesViewHolder(CellBoxScoreStatsValuesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw Exception("Not Supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The safe casts mean a holder of the wrong kind is skipped silently rather than crashing.
        when (item) {
            is CellBoxScoreTeamData.StatRow -> (holder as? CellBoxScoreStatsValuesViewHolder)?.bind(item)
            is CellBoxScoreTeamData.Header -> (holder as? CellBoxScoreStatsHeaderVieHolder)?.bind(item)
        }
    }
}
