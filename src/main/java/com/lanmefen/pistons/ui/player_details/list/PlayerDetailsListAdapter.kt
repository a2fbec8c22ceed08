/*
 * Shows the player details screen as one RecyclerView list of header, stats and news cells. Each
 * cell's layout id serves as its view type. onCreateViewHolder inflates the matching binding and
 * hands the screen's actions to the holders that need them. onBindViewHolder passes each cell to
 * its holder's bind. ListAdapter diffs each submitted list with PlayerDetailsCellDifUtilCallback,
 * so only changed rows are rebound.
 */
package com.lanmefen.pistons.ui.player_details.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellPlayerNewsBinding
import com.lanmefen.pistons.databinding.CellPlayerStatsBinding
import com.lanmefen.pistons.databinding.CellPlayerTopBinding
import com.lanmefen.pistons.models.sealed.CellPlayerDetailsData
import com.lanmefen.pistons.ui.player_details.IPlayerDetailsAction
import com.lanmefen.pistons.utils.diff_utils.PlayerDetailsCellDifUtilCallback

class PlayerDetailsListAdapter(private val actions: IPlayerDetailsAction) :
    ListAdapter<CellPlayerDetailsData, RecyclerView.ViewHolder>(PlayerDetailsCellDifUtilCallback()) {


    /**
     * The layout ids are distinct values, and onCreateViewHolder switches on the same ids. The
     * when needs no else because it covers every cell subtype.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is CellPlayerDetailsData.NewsCell -> R.layout.cell_player_news
            is CellPlayerDetailsData.StatsCell -> R.layout.cell_player_stats
            is CellPlayerDetailsData.TopCell -> R.layout.cell_player_top
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.cell_player_news -> {
                val binding = CellPlayerNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CellPlayerNewsViewHolder(binding, actions)
            }

            R.layout.cell_player_stats -> {
                val binding = CellPlayerStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The stats holder gets no actions, so stats rows have no callbacks into the
                // screen.
                CellPlayerStatsViewHolder(binding)
            }

            R.layout.cell_player_top -> {
                val binding = CellPlayerTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CellPlayerTopViewHolder(binding, actions)
            }
            else -> throw Exception("Not Supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch binds only when the holder has the matching type. On a mismatch the row is
        // left unbound instead of failing a cast.
        when (val cell = getItem(position)) {
            is CellPlayerDetailsData.NewsCell -> {
                if(holder is CellPlayerNewsViewHolder) {
                    holder.bind(cell)
                }
            }
            is CellPlayerDetailsData.StatsCell -> {
                if(holder is CellPlayerStatsViewHolder) {
                    holder.bind(cell)
                }
            }
            is CellPlayerDetailsData.TopCell -> {
                if(holder is CellPlayerTopViewHolder) {
                    holder.bind(cell)
                }
            }
        }
    }
}
