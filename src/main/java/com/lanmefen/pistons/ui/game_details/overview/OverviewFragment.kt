/*
 * Shows the overview tab of a game's details: venue information, team leaders, stats, a shot
 * chart, a game flow chart and a recap media card, all fed by a GameDetailsViewModel held by the
 * parent fragment. On view creation it styles and hides a number picker, subscribes to four
 * view-model flows that fill views whenever a non-null value arrives, then wires the listeners.
 * The quarter and player labels share that one picker: showPicker loads the options, and each
 * change sends the index to the view model and restarts a one-second timer that regenerates shot
 * data and hides the picker. The made and missed checkboxes send their flags to the view model and
 * redraw the court directly.
 */
package com.lanmefen.pistons.ui.game_details.overview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentOverviewBinding
import com.lanmefen.pistons.extensions.openMediaDetailsScreen
import com.lanmefen.pistons.models.sealed.CellGameDetails
import com.lanmefen.pistons.models.wrappers.OverViewDataWrapper
import com.lanmefen.pistons.ui.game_details.GameDetailsViewModel
import com.lanmefen.pistons.ui.game_details.setup
import com.lanmefen.pistons.ui.game_details.setupView
import com.lanmefen.pistons.utils.base.BaseSharedViewModelFragment
import com.lanmefen.pistons.widgets.game_flow_chart.models.FlowTeamItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OverviewFragment :
    BaseSharedViewModelFragment<FragmentOverviewBinding, GameDetailsViewModel>(R.layout.fragment_overview) {
    override fun createViewModel(): GameDetailsViewModel {
        // Scoping the provider to the parent fragment makes this tab use the GameDetailsViewModel
        // instance held by the parent; without a parent it falls back to an instance owned by this
        // fragment.
        val provider = ViewModelProvider(parentFragment ?: this)
        return provider[GameDetailsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker is styled and hidden here, before any listener can show it.
        setupView()
        setupDataObservers()
        setupListeners()
    }

    private fun setupListeners() {
        binding.chartSwitchButtons.setOnCheckedChangeListener { _, id ->
            binding.shotChart.apply {
                // Only one of the two chart button ids makes its chart visible; any other id hides
                // both charts.
                root.isVisible = id == R.id.shot_chart_button
                binding.gameFlow.isVisible = id == R.id.game_flow_chart_button
            }
        }
        binding.shotChart.apply {
            quarterName.setOnClickListener {
                showPicker(
                    viewModel.basketballViewConfigurator.quartersArray,
                    viewModel.basketballViewConfigurator.selectedQuarterIndex
                ) {
                    // getOrNull turns an index outside the list into empty text instead of
                    // throwing.
                    quarterName.text = viewModel.basketballViewConfigurator.quartersArray.getOrNull(it) ?: ""
                    viewModel.configureBasketballCourtView(quarterIndex = it)
                }
            }
            visitorPlayer.setOnClickListener {
                showPicker(
                    viewModel.basketballViewConfigurator.getVisitorPlayersNameList(),
                    viewModel.basketballViewConfigurator.selectedVisitorPlayerIndex
                ) {
                    visitorPlayer.text =
                        viewModel.basketballViewConfigurator.getVisitorPlayersNameList().getOrNull(it) ?: ""
                    viewModel.configureBasketballCourtView(visitorPlayerIndex = it)
                }
            }

            homePlayer.setOnClickListener {
                showPicker(
                    viewModel.basketballViewConfigurator.getHomePlayersNameList(),
                    viewModel.basketballViewConfigurator.selectedHomePlayerIndex
                ) {
                    homePlayer.text =
                        viewModel.basketballViewConfigurator.getHomePlayersNameList().getOrNull(it) ?: ""
                    viewModel.configureBasketballCourtView(homePlayerIndex = it)
                }
            }

            // Each of the four checkboxes triggers a full refresh that reads all four current
            // states, not just the one that changed.
            homeTeamMade.setOnCheckedChangeListener { _, _ ->
                updateBasketballCourtView()
            }

            homeTeamMiss.setOnCheckedChangeListener { _, _ ->
                updateBasketballCourtView()
            }

            visitorTeamMade.setOnCheckedChangeListener { _, _ ->
                updateBasketballCourtView()
            }

            visitorTeamMiss.setOnCheckedChangeListener { _, _ ->
                updateBasketballCourtView()
            }
        }
        binding.topMedia.apply {
            root.setOnClickListener {
                // item is the media model set by the gameRecapMedia observer, so a click opens
                // whatever media was last bound.
                this@OverviewFragment.openMediaDetailsScreen(item)
            }
        }
    }

    private fun updateBasketballCourtView() {
        binding.shotChart.apply {
            // The same four flags go to the view model and to the court, so the court redraws at
            // once without waiting for new shot data.
            viewModel.configureBasketballCourtView(
                visitorMadeEnabled = visitorTeamMade.isChecked,
                visitorMissedEnabled = visitorTeamMiss.isChecked,
                homeMadeEnabled = homeTeamMade.isChecked,
                homeMissedEnabled = homeTeamMiss.isChecked
            )
            basketballCourt.showShot(
                missedHome = homeTeamMiss.isChecked,
                madeHome = homeTeamMade.isChecked,
                missedVisitor = visitorTeamMiss.isChecked,
                madeVisitor = visitorTeamMade.isChecked
            )
        }
    }

    private fun setupDataObservers() {
        viewModel.overviewDataFlow.onEach {
            // A null value means nothing is available yet; skipping it keeps whatever the views
            // already show.
            if (it == null) return@onEach
            fillView(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.shotsDataFlow.onEach {
            if (it == null) return@onEach
            binding.shotChart.apply {
                basketballCourt.setData(it.shots)
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.gameEventsFlow.onEach {
            if (it == null) return@onEach
            binding.gameFlow.populateWithData(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.gameRecapMedia.onEach { mediaModel ->

            binding.topMedia.apply {
                // Visibility is set before the null check, so the card hides again if the media
                // becomes null.
                root.isVisible = mediaModel != null
                if (mediaModel == null) return@onEach
                item = mediaModel
                // Applies the new item to the bound layout now rather than on the next frame.
                executePendingBindings()
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupView() {
        configurePickerStyle()
    }

    private fun configurePickerStyle() {
        binding.picker.apply {
            setDividerColorResource(R.color.primary_navy)
            setTextColorResource(R.color.primary_navy)
            typeface = ResourcesCompat.getFont(context, R.font.din_pro_medium)
            visibility = View.GONE
        }
    }

    private fun fillView(data: OverViewDataWrapper) {

        binding.gameInformation.setupView(data.venueDetails)
        binding.leaders.setupView(data.teamLeaderData)
        binding.gameStats.setupView(data.stats)
        // The shot chart and the game flow chart are both set up from the same
        // basketballCourtGameFlowData.
        binding.shotChart.setup(data.basketballCourtGameFlowData)

        configureGameFlowChart(data.basketballCourtGameFlowData)
    }

    private fun configureGameFlowChart(data: CellGameDetails.BasketballCourtGameFlow) {
        binding.gameFlow.initTeams(data.homeTeam as FlowTeamItem, data.visitTeam as FlowTeamItem)
    }

    /**
     * One main-looper handler is kept for every picker session, so removeCallbacks can cancel a
     * hide that an earlier change scheduled.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun showPicker(options: List<String?>, currentSelectionIndex: Int, onValueChange: (Int) -> Unit) {
        // With no options, maxValue would be -1, so the picker is not shown at all.
        if (options.isEmpty()) return
        binding.picker.apply {
            setOnValueChangedListener(null)
            // displayedValues is cleared before the range changes because NumberPicker rejects a
            // range larger than the current displayed array; e.g. 4 options give range 0..3.
            displayedValues = null
            minValue = 0
            maxValue = options.size - 1
            wrapSelectorWheel = false
            displayedValues = options.toTypedArray()
            value = currentSelectionIndex
            setOnValueChangedListener { _, _, newVal ->
                onValueChange.invoke(newVal)
                // Hide the picker one second after the last change
                handler.removeCallbacks(pickerVisibilityGoneRunnable)
                // Each change reschedules the hide; changes at 0 s and 0.6 s hide the picker at
                // 1.6 s.
                handler.postDelayed(pickerVisibilityGoneRunnable, 1000L)
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Runs once the selection has stayed unchanged for a second: it regenerates the shot chart
     * data, then hides the picker and detaches its listener so later wheel changes reach no
     * callback.
     */
    private val pickerVisibilityGoneRunnable = Runnable {
        viewModel.generateShotsChartData()
        binding.picker.visibility = View.GONE
        binding.picker.setOnValueChangedListener(null)
    }
}
