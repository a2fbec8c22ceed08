/*
 * Shows the schedule as either a scrolling list or a calendar with a per-day event list, switching
 * between them by the view model's current tab index. Data loading starts in onCreate, before any
 * view exists, while adapters, listeners and flow collection are set up in onViewCreated, so
 * results that arrive first are shown once collection begins. Choosing a tab writes an index into
 * the view model, and an observer turns that index into view visibility. Calendar callbacks keep
 * the month selector and calendar in step, and tapping a day asks the view model to build that
 * day's cells for the calendar list.
 */
package com.lanmefen.pistons.ui.host.schedule

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentScheduleBinding
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.loadMenuItemImage
import com.lanmefen.pistons.extensions.openExternalBrowser
import com.lanmefen.pistons.extensions.scrollToPositionUsingLayoutManager
import com.lanmefen.pistons.models.sealed.CellScheduleData
import com.lanmefen.pistons.ui.host.schedule.list.ScheduleListAdapter
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScheduleFragment : BaseNestedFragment<FragmentScheduleBinding, ScheduleViewModel>(R.layout.fragment_schedule) {

    override fun createViewModel(): ScheduleViewModel =
        ViewModelProvider(this).get(ScheduleViewModel::class.java)

    /**
     * Both adapters are given this same actions object, so a tap in either list goes to the same
     * handler.
     */
    private val _actions by ScheduleActionsDelegate()

    private val _listAdapter by lazy { ScheduleListAdapter(_actions) }

    /**
     * A separate instance is needed because the calendar tab lists only the selected day's cells,
     * fed by calendarListCellsFlow.
     */
    private val _calendarListAdapter by lazy { ScheduleListAdapter(_actions) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tryToStartWebSocket()
        // Runs once per fragment instance, not on each view recreation, so returning from the back
        // stack reuses what the view model already holds.
        fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached and the tab is restored before the observers start, so the first
        // emitted cells land in a ready list.
        setupViewModel()
        setupViewModelObservers()
        setupListeners()
        setupCalendar()
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }


    private fun fetchData() {
        viewModel.getDataList()
    }

    private fun setupCalendar() {
        binding.calendarViewWithList.calendarEventList.adapter = _calendarListAdapter

        // Picking a month in the selector moves the calendar, and paging the calendar re-centres
        // the selector, so the two listeners mirror each other.
        binding.calendarViewWithList.monthSelector.monthSelectedListener = { month, indexOfMonth ->
            binding.calendarViewWithList.calendarView.selectMonthIndex(indexOfMonth)
        }

        binding.calendarViewWithList.calendarView.onMonthIndexChange = { monthIndex ->
            binding.calendarViewWithList.monthSelector.centerAt(monthIndex)
        }
        binding.calendarViewWithList.calendarView.daySelectListener = { dateTime ->
            viewModel.prepareDayEventsCells(viewModel.scheduleCellsFlow.value ?: emptyList(), dateTime)
        }

    }

    private fun setupListeners() {
        binding.tabs.setOnTabSelectionListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Any tab whose text is not the list label maps to 1, the calendar; a null tab
                    // maps to 1 as well, since its null text never equals the label.
                    viewModel.currentTabFlow.value = if (tab?.text != getString(R.string.list)) {
                        1
                    } else {
                        0
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        binding.calendarViewWithList.addToCalendarButton.setOnClickListener {
            lifecycleActivity?.let {
                it.openExternalBrowser("https://www.nba.com/pistons/schedule")
            }
        }
        binding.sponsorImage.setOnClickListener {
            handleRootDeepLink(viewModel.scheduleFlow.value?.sponsorMenu)
        }
    }

    private fun setupViewModel() {
        binding.list.apply {
            setHasFixedSize(true)
            adapter = _listAdapter
        }

        // currentTabFlow outlives the view, so after the view is recreated the tab strip is set
        // back to the stored index.
        binding.tabs.selectTabSilent(binding.tabs.getTabAt(viewModel.currentTabFlow.value))
    }

    private fun setupViewModelObservers() {
        // Collection is tied to the view lifecycle and pauses while it is below STARTED. A
        // null wrapper is skipped, leaving the previous state on screen.
        viewModel.scheduleFlow.onEach { scheduleWrapper ->
            if (scheduleWrapper == null) return@onEach

            binding.sponsorImage.visibility =
                if (scheduleWrapper.sponsorMenu != null) View.VISIBLE else View.GONE
            binding.sponsorImage.loadMenuItemImage(scheduleWrapper.sponsorMenu)

            // Each new wrapper replaces the calendar's events and re-initialises the month
            // selector with its labels and selected key.
            binding.calendarViewWithList.calendarView.events = scheduleWrapper.eventsMap
            binding.calendarViewWithList.monthSelector.initialize(
                scheduleWrapper.monthsLabelsItems,
                scheduleWrapper.selectedMonthKey
            )

        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.scheduleCellsFlow.onEach { cellsList ->
            if (cellsList == null) return@onEach

            _listAdapter.update(cellsList)
            // A one-shot flag: on the first cells after it is set, the list jumps to the first
            // NextGame cell. For example, if that cell is at index 2, the list scrolls to 2. With
            // no such cell the index is -1 and nothing scrolls. The flag is cleared in both cases,
            // so later updates keep the user's position.
            if (viewModel.allowScrollToPosition) {
                val nextGameIndex = cellsList.indexOfFirst { cell ->
                    cell is CellScheduleData.NextGame
                }
                if (nextGameIndex >= 0) {
                    binding.list.scrollToPositionUsingLayoutManager(nextGameIndex)
                }
                viewModel.allowScrollToPosition = false
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.currentTabFlow.onEach {
            // Only 0 and 1 are handled; any other index hides both views.
            binding.list.visibility = if (it == 0) View.VISIBLE else View.GONE
            binding.calendarViewWithList.root.visibility = if (it == 1) View.VISIBLE else View.GONE
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.calendarListCellsFlow.onEach { cellsList ->
            _calendarListAdapter.update(cellsList)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
