/*
 * Shows four team tabs in a swipeable pager. setupView builds a TeamPagerAdapter on the child
 * fragment manager, gives it to the ViewPager2, and a TabLayoutMediator sets each tab's text from
 * its position.
 */
package com.lanmefen.pistons.ui.host.team

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentTeamBinding
import com.lanmefen.pistons.utils.base.BaseNestedFragment

class TeamFragment : BaseNestedFragment<FragmentTeamBinding, TeamViewModel>(R.layout.fragment_team) {
    private var pagerAdapter: TeamPagerAdapter? = null

    override fun createViewModel(): TeamViewModel {
        return ViewModelProvider(this)[TeamViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment rather than to the activity.
        pagerAdapter = TeamPagerAdapter(childFragmentManager, lifecycle)

        binding.tablayout.pager = binding.viewpager
        binding.viewpager.adapter = pagerAdapter

        // The labels must follow the same order as TeamPagerAdapter.createFragment. Position 3
        // falls to the else branch and gets team_stats.
        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string.roster
                    1 -> R.string.standings
                    2 -> R.string.team_leaders
                    else -> R.string.team_stats
                }
            )
        }.attach()
    }
}
