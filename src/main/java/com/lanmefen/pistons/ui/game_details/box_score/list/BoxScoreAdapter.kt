/*
 * Renders a mixed list of team header cells and team stats cells, diffed by BoxScoreDiffUtil. Each
 * item's layout id is used as its view type, so getItemViewType and onCreateViewHolder share one
 * mapping. All stats view holders receive the same recycled view pool for their inner lists.
 */
package com.lanmefen.pistons.ui.game_details.box_score.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellBoxScoreStatsBinding
import com.lanmefen.pistons.databinding.CellBoxScoreTeamBinding
import com.lanmefen.pistons.models.sealed.CellBoxScoreData
import com.lanmefen.pistons.utils.diff_utils.BoxScoreDiffUtil

class BoxScoreAdapter : ListAdapter<CellBoxScoreData, RecyclerView.ViewHolder>(
    BoxScoreDiffUtil()
) {
    /**
     * This pool is handed to every stats holder, which sets it on both its starter and bench lists
     * so their row views can be reused across holders.
     */
    private val pool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        // Because the when covers the sealed class exhaustively, any new subtype needs its own
        // branch here.
        return when(getItem(position)){
            is CellBoxScoreData.TeamHeader -> R.layout.cell_box_score_team
            is CellBoxScoreData.TeamStats -> R.layout.cell_box_score_stats
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than these two layout ids throws.
        return when(viewType){
            R.layout.cell_box_score_team -> {
                val binding = CellBoxScoreTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CellBoxScoreTeamStartersViewHolder(binding)
            }
            R.layout.cell_box_score_stats -> {
                val binding = CellBoxScoreStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CellBoxScoreStatsViewHolder(binding, pool)
            }
            else -> throw Exception("Not Supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the holder's type does not match the item, the type check leaves the holder unbound.
        when(val item = getItem(position)){
            is CellBoxScoreData.TeamHeader -> {
                if(holder is CellBoxScoreTeamStartersViewHolder)
                holder.bind(item)
            }
            is CellBoxScoreData.TeamStats -> {
                if(holder is CellBoxScoreStatsViewHolder)
                holder.bind(item)
            }
        }
    }

}
