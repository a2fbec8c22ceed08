/*
 * Shows the home tab bar. User selections become HomeTab values for the actions callback, and bind
 * moves the selected tab to match the cell data.
 */
package com.lanmefen.pistons.ui.host.home.list

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellHomeTabsBinding
import com.lanmefen.pistons.models.enums.HomeTab
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.models.sealed.CellHomeData

class CellHomeTabsViewHolder(private val binding: CellHomeTabsBinding, private val actions: IHomeActions?) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tabs.setOnTabSelectionListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Matches on the tab's visible text: the tab whose text equals the the_latest
                // string maps to TheLatest, and any other tab, including a null one, maps to
                // Twitter.
                actions?.onHomeTabSelected(if (tab?.text == binding.root.context.getString(R.string.the_latest)) HomeTab.TheLatest else HomeTab.Twitter)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })
    }

    fun bind(data: CellHomeData.Tabs) {
        binding.root.post {
            // Index 0 is TheLatest and 1 is Twitter, the same order as the text mapping above; it
            // is posted, so it runs after bind returns.
            binding.tabs.selectTabSilent(binding.tabs.getTabAt(if (data.selectedTab == HomeTab.TheLatest) 0 else 1))
        }
    }
}
