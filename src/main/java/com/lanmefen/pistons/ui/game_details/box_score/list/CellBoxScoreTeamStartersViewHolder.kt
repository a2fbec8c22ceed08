/*
 * Binds a team header's name and abbreviation into its data-bound layout, applying them
 * immediately so that a recycled row shows the new team before drawing.
 */
package com.lanmefen.pistons.ui.game_details.box_score.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellBoxScoreTeamBinding
import com.lanmefen.pistons.models.sealed.CellBoxScoreData

class CellBoxScoreTeamStartersViewHolder(private val binding: CellBoxScoreTeamBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(data: CellBoxScoreData.TeamHeader){
        with(binding){
            setName(data.teamName)
            setAbbr(data.teamAbbr)
            executePendingBindings()
        }
    }
}
