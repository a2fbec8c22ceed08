/*
 * Shows the roster as a two-column grid. The view model's load starts in onCreate, and the view
 * collects rosterDataFlow to show the sponsor image and submit the player list. Tapping a player
 * opens the player details pager, and tapping the sponsor image passes its menu item to
 * handleRootDeepLink.
 */
package com.lanmefen.pistons.ui.host.team.roster

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentRosterBinding
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.loadMenuItemImage
import com.lanmefen.pistons.extensions.openPlayerDetailsPagerScreen
import com.lanmefen.pistons.ui.host.team.roster.list.RosterListAdapter
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import com.lanmefen.pistons.utils.list_decoration.GridSpaceBetweenDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RosterFragment : BaseNestedFragment<FragmentRosterBinding, RosterViewModel>(R.layout.fragment_roster) {
    private val rosterAdapter by lazy { RosterListAdapter {
        openPlayerDetailsPagerScreen(it)
    } }
    override fun createViewModel(): RosterViewModel {
        return ViewModelProvider(this)[RosterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts in onCreate, not onViewCreated, so it runs once per fragment instance
        // rather than each time the view is recreated.
        viewModel.getRosterData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
        setupListeners()
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    private fun setupListeners() {
        binding.sponsorImage.setOnClickListener {
            // This reads the flow's value at click time. If no data has arrived yet, null is
            // passed as the menu item.
            handleRootDeepLink(viewModel.rosterDataFlow.value?.sponsorMenuItem)
        }
    }

    private fun setupObservers() {
        viewModel.rosterDataFlow
            .onEach { item ->
                item ?: return@onEach
                // The image is hidden when the sponsor item or its image text is null or blank.
                // loadMenuItemImage is still called either way.
                binding.sponsorImage.isVisible = !item.sponsorMenuItem?.menuImage.isNullOrBlank()
                binding.sponsorImage.loadMenuItemImage(item.sponsorMenuItem)
                rosterAdapter.submitList(item.playerList)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupView() {
        binding.list.run {
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            adapter = rosterAdapter

            // The span count of 2 must match the GridLayoutManager's column count above.
            addItemDecoration(GridSpaceBetweenDecoration(context, R.dimen.roster_grid_space, 2))
        }
    }
}
