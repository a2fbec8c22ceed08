/*
 * Renders a mixed list of play-by-play rows, choosing a regular event cell or a special-event cell
 * for each item. The layout resource id of each cell doubles as its view type, so getItemViewType
 * and onCreateViewHolder must agree on the same ids. PlayByPlayDiffUtils decides which rows
 * changed when a new list is submitted.
 */
package com.lanmefen.pistons.ui.game_details.play_by_play.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellPlayByPlayEventBinding
import com.lanmefen.pistons.databinding.CellPlayByPlaySpecialEventBinding
import com.lanmefen.pistons.models.sealed.CellPlayByPlayData
import com.lanmefen.pistons.utils.diff_utils.PlayByPlayDiffUtils

class PlayByPlayListAdapter: ListAdapter<CellPlayByPlayData, RecyclerView.ViewHolder>(PlayByPlayDiffUtils()) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a subtype to the sealed CellPlayByPlayData fails
        // to compile here until it gets a view type.
        return when (getItem(position)) {
            is CellPlayByPlayData.Event -> R.layout.cell_play_by_play_event
            is CellPlayByPlayData.SpecialEvent -> R.layout.cell_play_by_play_special_event
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.cell_play_by_play_event -> CellPlayByPlayEventViewHolder(
                CellPlayByPlayEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.cell_play_by_play_special_event -> CellPlayByPlaySpecialEventViewHolder(
                CellPlayByPlaySpecialEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw Exception("Not Supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts skip binding when a holder does not match the item, leaving that holder's
        // old content on screen.
        when (val item = getItem(position)) {
            is CellPlayByPlayData.SpecialEvent -> (holder as? CellPlayByPlaySpecialEventViewHolder)?.bind(
                item
            )
            is CellPlayByPlayData.Event -> (holder as? CellPlayByPlayEventViewHolder)?.bind(item)
        }
    }
}
