/*
 * Turns a list of CellStandingsData into three kinds of row. getItemViewType uses each data
 * subtype's layout id as its view type, and onCreateViewHolder maps that id back to a holder.
 * onBindViewHolder checks both the holder type and the item type before binding. ListAdapter diffs
 * each submitted list off the main thread with StandingsDiffUtilCallback, then dispatches only the
 * changes.
 */
package com.lanmefen.pistons.ui.host.team.standings.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellStandingsConferenceTypeBinding
import com.lanmefen.pistons.databinding.CellStandingsSegmentedControlsBinding
import com.lanmefen.pistons.databinding.CellStandingsValuesBinding
import com.lanmefen.pistons.models.enums.StandingsTab
import com.lanmefen.pistons.models.sealed.CellStandingsData
import com.lanmefen.pistons.utils.diff_utils.StandingsDiffUtilCallback

class StandingsListAdapter(
    private val onTabChanged: ((StandingsTab) -> Unit)?,
) : ListAdapter<CellStandingsData, RecyclerView.ViewHolder>(StandingsDiffUtilCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The when is an exhaustive expression over the sealed subtypes, so a new subtype will not
        // compile until it gets a layout here.
        return when (getItem(position)) {
            is CellStandingsData.ConferenceDivisionType -> R.layout.cell_standings_conference_type
            is CellStandingsData.SegmentedControls -> R.layout.cell_standings_segmented_controls
            is CellStandingsData.Values -> R.layout.cell_standings_values
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only ids returned by getItemViewType arrive here; any other view type throws.
        return when (viewType) {
            R.layout.cell_standings_conference_type -> CellStandingsConferenceTypeViewHolder(
                CellStandingsConferenceTypeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // Only this holder receives the tab callback, and every segmented-control holder
            // shares the same lambda.
            R.layout.cell_standings_segmented_controls -> CellStandingsSegmentedControlViewHolder(
                CellStandingsSegmentedControlsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onTabChanged,
            )
            R.layout.cell_standings_values -> CellStandingsValuesViewHolder(
                CellStandingsValuesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw Exception("Not Supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads from the list most recently applied by the differ.
        val data = getItem(position)
        // Binding happens only when holder and item kinds agree; on a mismatch, the holder keeps
        // showing its old content and nothing is reported.
        when (holder) {
            is CellStandingsSegmentedControlViewHolder -> {
                if (data is CellStandingsData.SegmentedControls) {
                    holder.bind(data)
                }
            }
            is CellStandingsConferenceTypeViewHolder -> {
                if (data is CellStandingsData.ConferenceDivisionType) {
                    holder.bind(data)
                }
            }
            is CellStandingsValuesViewHolder -> {
                if (data is CellStandingsData.Values) {
                    holder.bind(data)
                }
            }
        }
    }
}
