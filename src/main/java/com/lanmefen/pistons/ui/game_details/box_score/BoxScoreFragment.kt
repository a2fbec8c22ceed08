/*
 * Shows a two-team box score, visitor and home, each with a starters list and a bench list that
 * expands and collapses. The view model is scoped to the parent fragment when there is one, so
 * this screen reads the same GameDetailsViewModel instance as its parent. onViewCreated first
 * attaches the four adapters, then starts collecting boxScoreDataFlow tied to the view lifecycle,
 * and finally wires the bench buttons. Each non-null wrapper from the flow fills both team headers
 * and all four lists. Each bench button flips its team's flag and then animates that team's bench
 * height, alpha and button rotation.
 */
package com.lanmefen.pistons.ui.game_details.box_score

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentBoxScoreBinding
import com.lanmefen.pistons.models.wrappers.BoxScoreDataWrapper
import com.lanmefen.pistons.ui.game_details.GameDetailsViewModel
import com.lanmefen.pistons.ui.game_details.box_score.list.inner_list.BoxScoreStatsAdapter
import com.lanmefen.pistons.utils.animations.ShowAnimation
import com.lanmefen.pistons.utils.base.BaseSharedViewModelFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BoxScoreFragment : BaseSharedViewModelFragment<FragmentBoxScoreBinding, GameDetailsViewModel>(
    R.layout.fragment_box_score
) {
    /**
     * With no parent fragment, the fragment itself becomes the scope, and the view model is no
     * longer shared.
     */
    override fun createViewModel() = ViewModelProvider(parentFragment ?: this).get(
        GameDetailsViewModel::class.java
    )
    /**
     * Each adapter is a field, so it lives as long as the fragment instance, and setupView
     * attaches it again whenever a new view is created.
     */
    private val _homeStartersAdapter = BoxScoreStatsAdapter()
    private val _homeBenchAdapter = BoxScoreStatsAdapter()
    private val _visitorStartersAdapter = BoxScoreStatsAdapter()
    private val _visitorBenchAdapter = BoxScoreStatsAdapter()
    /**
     * A flag is flipped before setupAnimation runs, so true means the list animates open and false
     * means it animates closed.
     */
    private var _isHomeExpanded = false
    private var _isVisitorExpanded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupDataObservers()
        setupListeners()
    }

    private fun setupListeners() {
        binding.visitorStats.showBenchButton.setOnClickListener {
            _isVisitorExpanded = !_isVisitorExpanded
            setupAnimation(_isVisitorExpanded, it, binding.visitorStats.benchList)
        }
        binding.homeStats.showBenchButton.setOnClickListener {
            _isHomeExpanded = !_isHomeExpanded
            setupAnimation(_isHomeExpanded, it, binding.homeStats.benchList)
        }
    }

    private fun setupView() {
        // Each list has nested scrolling turned off, so it does not dispatch nested scroll events
        // to an enclosing scrolling parent.
        binding.visitorStats.starterList.apply {
            adapter = _visitorStartersAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        binding.visitorStats.benchList.apply {
            adapter = _visitorBenchAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        binding.homeStats.starterList.apply {
            adapter = _homeStartersAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        binding.homeStats.benchList.apply {
            adapter = _homeBenchAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    private fun setupDataObservers() {
        viewModel.boxScoreDataFlow.onEach {
            // A null value is skipped, and the lists and headers keep whatever they last showed.
            if(it == null) return@onEach
            fillData(it)
        }.flowWithLifecycle(
            viewLifecycleOwner.lifecycle
        ).launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    private fun fillData(data: BoxScoreDataWrapper) {
        binding.visitorNameLogo.setAbbr(data.visitorTeamHeaderData.teamAbbr)
        binding.visitorNameLogo.setName(data.visitorTeamHeaderData.teamName)
        // executePendingBindings applies the new name and abbreviation right away instead of
        // waiting for the next frame.
        binding.visitorNameLogo.executePendingBindings()
        _visitorStartersAdapter.submitList(data.visitorTeamStats.starterCellsData)
        _visitorBenchAdapter.submitList(data.visitorTeamStats.benchCellsData)

        binding.homeNameLogo.setAbbr(data.homeTeamHeaderData.teamAbbr)
        binding.homeNameLogo.setName(data.homeTeamHeaderData.teamName)
        binding.homeNameLogo.executePendingBindings()
        _homeStartersAdapter.submitList(data.homeTeamStats.starterCellsData)
        _homeBenchAdapter.submitList(data.homeTeamStats.benchCellsData)

    }
    /**
     * The list is measured at its parent's exact width with an unspecified height, which gives its
     * full content height even while it is collapsed. For example, content of 600px expands from 0
     * to 600 as alpha goes from 0 to 1, and collapses from 600 to 0 as alpha goes from 1 to 0.
     */
    private fun setupAnimation(isExpanded: Boolean, button: View, list: RecyclerView){

        val parent = list.parent as View
        list.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val initHeight: Int = list.measuredHeight
        // This manual measure happens outside a layout pass, so a layout request follows it.
        list.requestLayout()

        val from: Int
        val to: Int
        val fromAlpha : Float
        val toAlpha: Float
        val rotation : Float
        if(isExpanded) {
            from = 0
            to = initHeight
            fromAlpha = 0f
            toAlpha = 1f
            rotation = 180f
        }
        else {
            from = initHeight
            to = 0
            fromAlpha = 1f
            toAlpha = 0f
            rotation = 0f
        }

        val animation = ShowAnimation(list, from, to, fromAlpha, toAlpha)
        list.startAnimation(animation)
        // The rotation is absolute rather than relative, so the button sits at 180 degrees while
        // expanded and at 0 degrees while collapsed, over 200 ms.
        button.animate().setDuration(200).rotation(rotation).start()
    }

}
