/*
 * Binds a header row that shows conference and division names from string resources. It also sets
 * the division label's top margin from a dimension resource carried in the data.
 */
package com.lanmefen.pistons.ui.host.team.standings.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellStandingsConferenceTypeBinding
import com.lanmefen.pistons.models.sealed.CellStandingsData

class CellStandingsConferenceTypeViewHolder(private val binding: CellStandingsConferenceTypeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellStandingsData.ConferenceDivisionType) {
        // A resource id of 0 means no name, so the text is cleared; otherwise a recycled holder
        // would keep the previous row's name.
        if (data.conferenceNameRes != 0) {
            binding.conferenceName.setText(data.conferenceNameRes)
        } else {
            binding.conferenceName.text = ""
        }
        if (data.divisionNameRes != 0) {
            binding.divisionName.setText(data.divisionNameRes)
        } else {
            binding.divisionName.text = ""
        }
        // getDimension returns pixels as a float, which toInt truncates; marginTopRes must name a
        // dimension resource.
        binding.divisionName.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = binding.root.context.resources.getDimension(data.marginTopRes).toInt() }
    }
}
