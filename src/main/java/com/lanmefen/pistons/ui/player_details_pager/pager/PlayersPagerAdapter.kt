/*
 * Supplies ViewPager2 with one player detail fragment per roster entry. Built from the host
 * fragment, so the pages follow that fragment's lifecycle.
 */
package com.lanmefen.pistons.ui.player_details_pager.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.ui.player_details.PlayerDetailsFragment

class PlayersPagerAdapter(
    fragment: Fragment,
    private val rosterList: List<Player>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = rosterList.size

    override fun createFragment(position: Int): Fragment {
        val playerFragment = PlayerDetailsFragment()
        val bundle =
            Bundle().apply {
                // Each page learns its index, the total and its player. For example, the third of
                // 15 pages gets 2 and 15.
                putInt("pager_position", position)
                putInt("pagers_count", rosterList.size)
                putParcelable("player_key", rosterList[position])
            }
        playerFragment.arguments = bundle

        return playerFragment
    }
}
