/*
 * Fills the header cell of the player details list: the close, social and tab controls, the stat
 * and info rows, and the dot pager indicator. init wires the controls to the optional
 * IPlayerDetailsAction once per holder, and the social buttons read their URLs from binding.item.
 * Because of that, bind must store the cell in the binding first, before the visibility, text and
 * dot updates run for the current player.
 */
package com.lanmefen.pistons.ui.player_details.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellPlayerTopBinding
import com.lanmefen.pistons.models.sealed.CellPlayerDetailsData
import com.lanmefen.pistons.ui.player_details.IPlayerDetailsAction

import kotlin.math.max
import kotlin.math.min

class CellPlayerTopViewHolder(
    private val binding: CellPlayerTopBinding,
    private val actions: IPlayerDetailsAction? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonClose.setOnClickListener {
            actions?.onBackClicked()
        }
        binding.buttonTwitter.setOnClickListener {
            binding.item?.twitterUrl?.let { actions?.openSocialLink(it) }
        }
        binding.buttonInstagram.setOnClickListener {
            binding.item?.instagramUrl?.let { actions?.openSocialLink(it) }
        }
        // The tab is matched by its text, not its position, so news stays 0 even if the tabs are
        // reordered; a null tab gives 1.
        binding.tabs.setOnTabSelectionListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab index: 0 for the news tab, 1 for any other tab
                actions?.onTabChanged(if (tab?.text == binding.root.context.getString(R.string.news)) 0 else 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    fun bind(data: CellPlayerDetailsData.TopCell) {
        binding.item = data
        // A null or blank URL hides the button, so a blank link can't be tapped even though the
        // click handler only skips null.
        binding.buttonInstagram.visibility = if (data.instagramUrl.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.buttonTwitter.visibility = if (data.twitterUrl.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Each stat and info row is a reused sub-layout whose label comes from a string resource
        // and whose value comes from the cell.
        binding.ppgStats.statsName.setText(R.string.ppg)
        binding.ppgStats.statsValue.setText(data.ppg)

        binding.rpgStats.statsName.setText(R.string.rpg)
        binding.rpgStats.statsValue.setText(data.rpg)

        binding.apgStats.statsName.setText(R.string.apg)
        binding.apgStats.statsValue.setText(data.apg)

        binding.heightInfo.infoName.setText(R.string.height)
        binding.heightInfo.statsValue.setText(data.height)

        binding.weightInfo.infoName.setText(R.string.weight)
        binding.weightInfo.statsValue.setText(data.weight)

        binding.dobInfo.infoName.setText(R.string.date_of_birth)
        binding.dobInfo.statsValue.setText(data.dobString)

        binding.yearsInNbaInfo.infoName.setText(R.string.years_in_nba)
        binding.yearsInNbaInfo.statsValue.setText(data.yearsInNba)

        // The first argument is min(8, count) for 4 or more players and 3 otherwise: 12 players
        // gives 8, 5 gives 5, 2 gives 3. The last is one before the pager position, floored at 0:
        // position 3 gives 2, position 0 gives 0.
        binding.dots.configure( if(data.playersCount >= 4) min(8, data.playersCount) else 3, true, false, data.playersCount, max(0, data.pagerPosition - 1))
        // Posting queues the jump until configure has taken effect, so the indicator then moves
        // from the earlier position to pagerPosition.
        binding.dots.post { binding.dots.goToPosition(data.pagerPosition) }
    }
}
