/*
 * Shows the home screen as a vertical list backed by HomeViewModel, plus a game banner view. Data
 * comes from two view model flows that are collected while the view is started: one replaces the
 * list contents, and the other sets or clears the banner data and a flag. Scrolling drives both
 * loading more data, through a bottom-reached callback, and banner visibility. Home data is
 * requested once in onCreate, before any view exists, so the list fills once the observers start.
 */
package com.lanmefen.pistons.ui.host.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentHomeBinding
import com.lanmefen.pistons.extensions.onBottomReached
import com.lanmefen.pistons.models.enums.HomeTab
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.ui.host.home.list.HomeListAdapter
import com.lanmefen.pistons.utils.LinearLayoutManagerAccurateOffset
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeFragment : BaseNestedFragment<FragmentHomeBinding, HomeViewModel>(R.layout.fragment_home) {

    private val _homeActions: IHomeActions by HomeActionsDelegate()

    /**
     * Built once per fragment, so a recreated view reattaches the same adapter with its current
     * list.
     */
    private val _homeListAdapter: HomeListAdapter by lazy {
        HomeListAdapter(_homeActions)
    }

    /**
     * Written by the banner observer and read by the scroll check; it stays false until the first
     * non-null banner data arrives.
     */
    private var _showToolbarGameBanner: Boolean = false


    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tryToStartWebSocket()

        // Runs once per fragment instance rather than per view, and is skipped if there is no
        // context.
        context?.let { viewModel.getHomeData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDataObservers()
        setupView()
        setupListeners()

        // Runs the check once without a scroll so the banner matches the starting position.
        updateGameToolbarViewVisibility(binding.list)
    }

    private fun setupListeners() {
        binding.list.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateGameToolbarViewVisibility(recyclerView)
            }
        })
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }
    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    private fun setupDataObservers() {
        viewModel.homeDataFlow.onEach{
            it ?: return@onEach // no data yet, keep the current list
            _homeListAdapter.submitList(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.toolbarGameViewDataFlow.onEach {
            if (it == null) {
                // This clears the flag and hides the banner.
                _showToolbarGameBanner = false
                binding.toolbarGameView.root.visibility = View.GONE
                return@onEach
            }

            // This only sets the flag, and the scroll check decides visibility, so data that
            // arrives while the list is at the top leaves the banner hidden until the list
            // scrolls.
            _showToolbarGameBanner = true
            binding.toolbarGameView.item = it
            binding.toolbarGameView.executePendingBindings()
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupView() {
        binding.list.apply {
            this.setHasFixedSize(true)
            this.adapter = _homeListAdapter
            // With no animator, list updates from submitList apply without change animations.
            itemAnimator = null
            this.layoutManager = LinearLayoutManagerAccurateOffset(context, LinearLayoutManager.VERTICAL, false)
        }

        binding.list.onBottomReached {
            viewModel.getMoreData()
        }
    }

    // The game banner is shown only when there is game data and the list is scrolled past the first item
    private fun updateGameToolbarViewVisibility(recyclerView: RecyclerView) {
        // Any other layout manager gives null, and nothing changes.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let { lM ->
            val firstVisibleItemPosition = lM.findFirstVisibleItemPosition()
            // The position is read now and the visibility change runs after the current pass. For
            // example, position 0 gives GONE, and position 3 with the flag set gives VISIBLE.
            recyclerView.post {
                binding.toolbarGameView.root.visibility = if (firstVisibleItemPosition == 0 || !_showToolbarGameBanner)  View.GONE else View.VISIBLE
            }
        }
    }


    // Region: Public

    fun changeTab(selectedTab: HomeTab) {
        // Only forwards the tab, so the fragment keeps no tab state of its own.
        viewModel.changeTab(selectedTab)
    }

    // End Region: Public

}
