/*
 * Supplies the four game-detail pages to a ViewPager2 and builds a fresh fragment for a page index
 * on demand, while FragmentStateAdapter keeps the created fragments and their saved state through
 * the given manager and lifecycle.
 */
package com.lanmefen.pistons.ui.game_details.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lanmefen.pistons.ui.game_details.box_score.BoxScoreFragment
import com.lanmefen.pistons.ui.game_details.media.MediaFragment
import com.lanmefen.pistons.ui.game_details.overview.OverviewFragment
import com.lanmefen.pistons.ui.game_details.play_by_play.PlayByPlayFragment

class GameDetailsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Indexes 0 to 3 map in order to overview, box score, play-by-play and media, and any other
     * index throws, so the count above must change together with these branches.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OverviewFragment()
            1 -> BoxScoreFragment()
            2 -> PlayByPlayFragment()
            3 -> MediaFragment()
            else -> throw Exception("Not Supported")
        }
    }
}
