/*
 * Shows a team's standings list with a sponsor banner above it, driven by StandingsViewModel. Data
 * is requested once when the fragment is created. Two view-model flows are then collected for each
 * view lifecycle: sponsor data loads and reveals the banner, and cell data is submitted to the
 * list adapter. A tab picked in the segmented-control row travels back through the adapter's
 * callback to viewModel.changeTab, and the view model republishes the cells.
 */
package com.lanmefen.pistons.ui.host.team.standings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.loadMenuItemImage
import com.lanmefen.pistons.ui.host.team.standings.list.StandingsListAdapter
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import com.lanmefen.pistons.databinding.FragmentStandingsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StandingsFragment :
        BaseNestedFragment<FragmentStandingsBinding, StandingsViewModel>(R.layout.fragment_standings) {

    /**
     * Built on first access and kept for the fragment's life; the lambda forwards each tab chosen
     * in the list to the view model.
     */
    private val listAdapter by lazy { StandingsListAdapter { viewModel.changeTab(it) } }

    override fun createViewModel() = ViewModelProvider(this)[StandingsViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so recreating only the view does not
        // request the data again.
        viewModel.getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDataObservers()
        setupView()
        setupListeners()
    }

    override fun showProgress() {
        binding.progressView.isVisible = true
    }

    override fun hideProgress() {
        binding.progressView.isVisible = false
    }

    private fun setupListeners() {
        binding.sponsorImage.setOnClickListener {
            // Reads the flow's value at click time, so the deep link matches whatever sponsor data
            // is current.
            handleRootDeepLink(viewModel.standingsSponsorDataFlow.value)
        }
    }

    private fun setupDataObservers() {
        // flowWithLifecycle collects only while the view is at least STARTED, and launchIn ties
        // the job to the view's scope, so it is cancelled when the view is destroyed.
        viewModel.standingsSponsorDataFlow.onEach {
            // Null means nothing has arrived yet; the banner keeps its current state.
            it ?: return@onEach
            binding.sponsorImage.loadMenuItemImage(it)
            binding.sponsorImage.isVisible = true
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.standingsCellsDataFlow.onEach {
            it ?: return@onEach
            // The adapter diffs this list against the previous one and updates only the changed
            // rows.
            listAdapter.submitList(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupView() {
        binding.list.apply {
            setHasFixedSize(true)
            adapter = listAdapter
            // With no animator, switching tabs replaces rows without change animations.
            itemAnimator = null
        }
    }
}
