/*
 * Shows a swipeable pager of player detail pages that opens at the player whose id came in the
 * arguments. onCreate stores that id in the view model and starts the roster load. onViewCreated
 * then collects the view model's pager data, but only while the view is at least started, and each
 * non-null value may rebuild the adapter. The page callback writes every page the user turns to
 * back into the view model, so a rebuilt view reopens on that page.
 */
package com.lanmefen.pistons.ui.player_details_pager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentPlayerDetailsPagerBinding
import com.lanmefen.pistons.models.wrappers.PlayerDetailsPagerDataWrapper
import com.lanmefen.pistons.ui.player_details_pager.pager.PlayersPagerAdapter
import com.lanmefen.pistons.utils.base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlayerDetailsPagerFragment :
    BaseFragment<FragmentPlayerDetailsPagerBinding, PlayerDetailsPagerViewModel>(R.layout.fragment_player_details_pager) {
    override fun createViewModel() =
        ViewModelProvider(this)[PlayerDetailsPagerViewModel::class.java]

    private var shownData: PlayerDetailsPagerDataWrapper? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.shownPage = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or key gives an empty id rather than null.
        viewModel.selectedPlayerId = arguments?.getString("id", "") ?: ""
        // Loading here rather than in onViewCreated means a view rebuilt from the back stack does
        // not start another load.
        fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    /**
     * Left empty, so this screen applies no insets of its own.
     */
    override fun applyWindowInsets() {
    }

    private fun fetchData() {
        viewModel.getRosterData()
    }

    private fun setupObservers() {
        viewModel.pagerDataFlow
            .onEach { pagerData ->
                pagerData ?: return@onEach

                configurePagerView(pagerData)
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun configurePagerView(data: PlayerDetailsPagerDataWrapper) {
        // Nothing is configured while the fragment is detached. The pages are this fragment's
        // children, so they go with it.
        getLifecycleActivity()?.let {
            // The same instance with an adapter still set needs no rebuild, while a newly created
            // view has no adapter and is rebuilt even for the same data.
            if (binding.pager.adapter != null && shownData === data) return@let
            shownData = data
            // Null players give an empty pager.
            binding.pager.adapter = PlayersPagerAdapter(rosterList = data.players ?: listOf(), fragment = this)
            // Jumps straight to the chosen page with no scroll animation; back from another screen,
            // to the page last shown.
            binding.pager.setCurrentItem(viewModel.shownPage ?: data.currentPosition, false)
            // Removing the callback first keeps repeated configuring from registering it twice.
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }
}
