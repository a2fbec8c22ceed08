/*
 * Shows the play-by-play page: a row of period labels above a list of game events, both driven by
 * a GameDetailsViewModel shared with the parent fragment. After the base view setup, onViewCreated
 * styles the labels and list, forwards label changes to the view model, and then collects its
 * play-by-play flow. Each non-null emission sets the labels with the selected period and submits
 * its events to the list adapter.
 */
package com.lanmefen.pistons.ui.game_details.play_by_play

import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentPlayByPlayBinding
import com.lanmefen.pistons.ui.game_details.GameDetailsViewModel
import com.lanmefen.pistons.ui.game_details.play_by_play.list.PlayByPlayListAdapter
import com.lanmefen.pistons.utils.base.BaseSharedViewModelFragment
import com.lanmefen.pistons.widgets.LabelSelector

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlayByPlayFragment : BaseSharedViewModelFragment<FragmentPlayByPlayBinding, GameDetailsViewModel>(R.layout.fragment_play_by_play) {

    /**
     * Lazy and held by the fragment rather than the view, so one adapter instance is reattached to
     * each new view that setupView configures.
     */
    private val _listAdapter: PlayByPlayListAdapter by lazy { PlayByPlayListAdapter() }

    override fun createViewModel(): GameDetailsViewModel {
        // Scoping to the parent fragment, when there is one, shares a single GameDetailsViewModel
        // with anything else that asks the parent's store for that class; without a parent the
        // model belongs to this fragment alone.
        return ViewModelProvider(parentFragment ?: this).get(GameDetailsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupListeners()
        setupDataObservers()
    }

    private fun setupDataObservers() {
        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view's scope, so the binding is never touched after the view is destroyed.
        viewModel.playByPlayDataFlow.onEach {
            // A null emission is skipped, leaving the current labels and list as they are.
            it ?: return@onEach

            binding.labels.setLabels(it.labels, it.currentPeriodSelectedIndex)

            _listAdapter.submitList(it.events)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupListeners() {
        // A selection is passed on only as an index, and the labels are redrawn from whatever
        // currentPeriodSelectedIndex the flow later reports.
        binding.labels.onIndexChangeListener = {
            viewModel.changePlayByPlayPeriod(it)
        }
    }

    private fun setupView() {
        binding.labels.configure(
            selectedLabelConfig = LabelSelector.LabelConfig(
                R.font.din_pro_bold,
                13.0f,
                R.color.black
            ),
            unselectedLabelConfig = LabelSelector.LabelConfig(
                R.font.din_pro_light,
                13.0f,
                R.color.gray_4A4A4A
            ),
            // 25dp converted to pixels
            horizontalLabelPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25.0f,
                binding.root.context.resources.displayMetrics
            ).toInt()
        )

        binding.list.apply {
            setHasFixedSize(true)
            adapter = _listAdapter
            itemAnimator = null // no animation
        }
    }
}
