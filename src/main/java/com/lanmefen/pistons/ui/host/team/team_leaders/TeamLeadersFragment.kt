/*
 * Shows a team's leader list and an optional sponsor image, both fed by one view-model flow. Data
 * is requested in onCreate, and an observer tied to the view lifecycle applies each non-null value
 * to the sponsor image and the list adapter.
 */
package com.lanmefen.pistons.ui.host.team.team_leaders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentTeamLeadersBinding
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.loadMenuItemImage
import com.lanmefen.pistons.ui.host.team.team_leaders.list.LeaderListAdapter
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TeamLeadersFragment : BaseNestedFragment<FragmentTeamLeadersBinding, TeamLeadersViewModel>(R.layout.fragment_team_leaders) {
    /**
     * Lazy and held by the fragment, so one adapter outlives view recreation and is reattached in
     * setupView.
     */
    private val listAdapter: LeaderListAdapter by lazy { LeaderListAdapter() }

    override fun createViewModel(): TeamLeadersViewModel {
        return ViewModelProvider(this).get(TeamLeadersViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so recreating only the view does not request the data again.
        viewModel.getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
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
        binding.sponsorImage.setOnClickListener {
            // Reads the flow's value at click time, so before any data arrives this passes null.
            this.handleRootDeepLink(viewModel.leadersDataFlow.value?.sponsorMenuItem)
        }
    }

    private fun setupDataObservers() {
        // Collects only while the view lifecycle is at least STARTED and stops when the view is
        // destroyed.
        viewModel.leadersDataFlow.onEach { data ->
            if (data == null) {
                // Null means nothing has been loaded yet, so the views keep their current state.
                return@onEach
            }

            binding.sponsorImage.visibility = if (data.sponsorMenuItem != null) View.VISIBLE else View.GONE
            binding.sponsorImage.loadMenuItemImage(data.sponsorMenuItem)

            listAdapter.data = data.cellsData
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupView() {
        binding.list.apply {
            // Tells the RecyclerView that adapter changes do not alter its own size.
            setHasFixedSize(true)
            adapter = listAdapter
        }
    }
}
