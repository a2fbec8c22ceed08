/*
 * Shows a player's details as a list. onCreate passes the player parcel, player count and pager
 * position from the arguments to the view model. onViewCreated attaches the list adapter and
 * starts collecting detailsFlow. Each non-null list is submitted to the adapter, but only while
 * the view lifecycle is at least STARTED, and loading state toggles progressView between visible
 * and gone. Tab changes are forwarded straight to the view model.
 */
package com.lanmefen.pistons.ui.player_details

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentPlayerDetailsBinding
import com.lanmefen.pistons.ui.player_details.list.PlayerDetailsListAdapter
import com.lanmefen.pistons.utils.base.BaseNestedFragment

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlayerDetailsFragment :
    BaseNestedFragment<FragmentPlayerDetailsBinding, PlayerDetailsViewModel>(
        R.layout.fragment_player_details
    ) {

    companion object {
        const val playerKey = "player_key"
        const val positionPagerKey = "pager_position"
        const val playersCountKey = "pagers_count"
    }

    private val _playerDetailsAction by PlayerDetailsAction()
    /**
     * Created once per fragment instance, so the same adapter is reattached when the view is
     * recreated.
     */
    private val _listAdapter by lazy { PlayerDetailsListAdapter(_playerDetailsAction) }


    override fun applyWindowInsets() {
        // Pads the list's top by the status-bar inset and its bottom by the navigation-bar inset,
        // keeping the horizontal padding; the insets are returned unconsumed so other views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            binding.list.apply {
                setPadding(
                    paddingLeft,
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    paddingRight,
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                )
            }
            insets
        }
    }


    override fun createViewModel(): PlayerDetailsViewModel =
        ViewModelProvider(this)[PlayerDetailsViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing keys fall back to a count of 0 and a position of -1; with no arguments bundle
        // nothing is requested.
        arguments?.let {
            viewModel.getExtraPlayerData(
                it.getParcelable(playerKey),
                it.getInt(playersCountKey, 0),
                it.getInt(positionPagerKey, -1)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupObservers()
    }


    private fun setupView() {
        binding.list.apply {
            setHasFixedSize(true)
            adapter = _listAdapter
        }
    }

    private fun setupObservers() {
        viewModel.detailsFlow.onEach { list ->
            list ?: return@onEach
            _listAdapter.submitList(list)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    fun onTabChanged(tabIndex: Int) {
        viewModel.onTabChanged(tabIndex)
    }

}
