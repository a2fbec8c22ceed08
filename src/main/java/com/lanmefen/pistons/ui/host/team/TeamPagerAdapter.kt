/*
 * Supplies the team pages to ViewPager2. getItemCount fixes four positions, and createFragment
 * builds a new page fragment whenever the adapter asks for a position.
 */
package com.lanmefen.pistons.ui.host.team

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanmefen.pistons.ui.host.team.roster.RosterFragment
import com.lanmefen.pistons.ui.host.team.standings.StandingsFragment
import com.lanmefen.pistons.ui.host.team.team_leaders.TeamLeadersFragment
import com.lanmefen.pistons.ui.host.team.team_stats.TeamStatsFragment

class TeamPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * This count must match the positions handled in createFragment and the tab labels in
     * TeamFragment. A larger count would reach the throwing branch.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RosterFragment()
            1 -> StandingsFragment()
            2 -> TeamLeadersFragment()
            3 -> TeamStatsFragment()
            else -> throw Exception("Not Supported")
        }
    }
}
