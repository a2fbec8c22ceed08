/*
 * Builds a two-column player stats table. Each fillData call first strips earlier rows from the
 * left name column and from the right values container, keeping only the first child of each. It
 * then inflates one name row and one values row per player and appends both in list order, so row
 * i on each side belongs to the same player. A stat that is missing, or whose stats object is
 * null, shows "-".
 */
package com.lanmefen.pistons.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lanmefen.pistons.databinding.TeamStatsTableBinding
import com.lanmefen.pistons.databinding.ViewTeamStatsLeftBinding
import com.lanmefen.pistons.databinding.ViewTeamsStatsValuesBinding
import com.lanmefen.pistons.extensions.round
import com.lanmefen.pistons.extensions.useWholeNumberAsString
import com.lanmefen.pistons.models.leaders.PlayerLeader

/**
 * Lint is silenced because the class offers only the (Context, AttributeSet) constructor, so it is
 * meant to be created by layout inflation.
 */
@SuppressLint("ViewConstructor")
class TeamStatsTable(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the table layout becomes this FrameLayout's child at
     * construction.
     */
    private val _binding = TeamStatsTableBinding.inflate(LayoutInflater.from(context), this, true)


    fun fillData(players: List<PlayerLeader>) {
        //Clear template layout
        if (_binding.leftLayout.childCount > 1) {
            // Index 0 is kept as the template row; with 5 children, removeViews(1, 4) leaves just
            // that one, so repeated calls don't stack rows.
            _binding.leftLayout.removeViews(1, _binding.leftLayout.childCount - 1)
        }
        if (_binding.statsContainer.childCount > 1) {
            _binding.statsContainer.removeViews(1, _binding.statsContainer.childCount - 1)
        }

        //Add all players
        players.forEach { player ->
            val leftLayout = ViewTeamStatsLeftBinding.inflate(LayoutInflater.from(context))
            // A null jersey shows as blank rather than "-".
            leftLayout.position.text = player.jersey ?: ""
            leftLayout.name.text = player.shortFullName

            val rightLayout = ViewTeamsStatsValuesBinding.inflate(LayoutInflater.from(context))
            rightLayout.g.text = player.stats?.gp?.toString() ?: "-"
            rightLayout.pts.text = player.stats?.pts?.round(1)?.useWholeNumberAsString() ?: "-"
            // Percentages are multiplied by 100 before round(1) and get a "%" suffix, so an fgp of
            // 0.456 becomes 45.6 before formatting.
            rightLayout.fgp.text = player.stats?.fgp?.times(100)?.round(1)?.useWholeNumberAsString()?.let { "$it%" } ?: "-"
            rightLayout.tpp.text = player.stats?.tpp?.times(100)?.round(1)?.useWholeNumberAsString()?.let { "$it%" } ?: "-"
            rightLayout.ftp.text = player.stats?.ftp?.times(100)?.round(1)?.useWholeNumberAsString()?.let { "$it%" } ?: "-"
            rightLayout.oreb.text = player.stats?.oreb?.round(1)?.useWholeNumberAsString() ?: "-"
            rightLayout.dreb.text = player.stats?.dreb?.round(1)?.useWholeNumberAsString() ?: "-"
            rightLayout.reb.text = player.stats?.reb?.round(1)?.useWholeNumberAsString() ?: "-"
            rightLayout.ast.text = player.stats?.ast?.round(1)?.useWholeNumberAsString() ?: "-"
            rightLayout.stl.text = player.stats?.stl?.round(1)?.useWholeNumberAsString() ?: "-"
            rightLayout.to.text = player.stats?.tov?.round(1)?.useWholeNumberAsString() ?: "-"
            rightLayout.ast.text = player.stats?.ast?.round(1)?.useWholeNumberAsString() ?: "-"
            rightLayout.pf.text = player.stats?.pf?.round(1)?.useWholeNumberAsString() ?: "-"

            _binding.leftLayout.addView(leftLayout.root)
            _binding.statsContainer.addView(rightLayout.root)
        }
    }
}
