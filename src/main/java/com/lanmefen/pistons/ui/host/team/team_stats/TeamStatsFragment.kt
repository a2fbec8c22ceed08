/*
 * Shows a team's stats screen with a sponsor image, eight stat tiles and a player stats table.
 * Data is requested once when the fragment is created. Once a view exists, the fragment collects
 * the view model's teamStatsDataFlow and fills every view from each non-null wrapper. The progress
 * overrides only toggle progressView. The sponsor click reads the flow's latest value rather than
 * a copy taken during fill.
 */
package com.lanmefen.pistons.ui.host.team.team_stats

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentTeamStatsBinding
import com.lanmefen.pistons.databinding.ViewTeamStatBinding
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.loadMenuItemImage
import com.lanmefen.pistons.extensions.ordinal
import com.lanmefen.pistons.models.TeamStat
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap
import com.lanmefen.pistons.models.wrappers.TeamStatsDataWrapper
import com.lanmefen.pistons.utils.base.BaseNestedFragment

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TeamStatsFragment : BaseNestedFragment<FragmentTeamStatsBinding, TeamStatsViewModel>(
    R.layout.fragment_team_stats
) {
    override fun createViewModel(): TeamStatsViewModel {
        return ViewModelProvider(this).get(TeamStatsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so recreating only the view, for example when returning from the
        // back stack, does not request the data again.
        viewModel.getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to the view lifecycle, so they are set up only after the view
        // exists.
        setupDataObservers()
        setupListeners()
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    private fun setupListeners() {
        // The sponsor item is read at click time, so the link always matches the most recently
        // emitted wrapper, which may be null.
        binding.sponsorImage.setOnClickListener { handleRootDeepLink(viewModel.teamStatsDataFlow.value?.sponsorMenuItem) }
    }

    private fun setupDataObservers() {
        viewModel.teamStatsDataFlow
            .onEach { teamStatsWrapper ->
                teamStatsWrapper ?: return@onEach
                fillViews(teamStatsWrapper)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun fillViews(data: TeamStatsDataWrapper) {
        binding.sponsorImage.apply {
            isVisible = data.sponsorMenuItem != null
            loadMenuItemImage(data.sponsorMenuItem)
        }
        fillSquareStats(data.statsMap)
        binding.statsTable.fillData(data.playerStats)
        // The content is made visible only after the image, tiles and table have all been filled.
        binding.statsContent.visibility = View.VISIBLE
    }

    private fun fillSquareStats(statsMap: TeamStatsMap) {
        binding.pointsStat.bindStat(statsMap["pts"], R.string.points)
        binding.assistStat.bindStat(statsMap["ast"], R.string.assists)
        binding.reboundsStat.bindStat(statsMap["reb"], R.string.rebounds)
        binding.blocksStat.bindStat(statsMap["blk"], R.string.blocks)
        binding.stealsStat.bindStat(statsMap["stl"], R.string.steals)
        // Only these three percentage tiles use the percentage formatter.
        binding.fieldGoalStat.bindStat(statsMap["fgp"], R.string.field_goal, percentages = true)
        binding.freeThrowStat.bindStat(statsMap["ftp"], R.string.free_throw, percentages = true)
        binding.threePointStat.bindStat(statsMap["tpp"], R.string.three_point_p, percentages = true)
    }

    private fun ViewTeamStatBinding.bindStat(teamStats: TeamStat?, statsNameRes: Int, percentages: Boolean = false) {
        // When a key is missing from the map, the tile keeps whatever it showed before.
        teamStats ?: return
        statName.setText(statsNameRes)
        statValue.text =
            if (percentages)
                teamStats.getFormattedPercentageStatValue()
            else
                teamStats.getFormattedStatValue()
        // A null league rank sets the ranking text to empty, which clears a rank left from an
        // earlier bind.
        ranking.text = teamStats.leagueRank?.ordinal() ?: ""
    }
}
