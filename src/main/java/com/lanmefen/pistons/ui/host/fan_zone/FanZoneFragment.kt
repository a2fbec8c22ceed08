/*
 * Shows the fan-zone menu as a list and opens the deep link of a tapped item. The request starts
 * in onCreate, but the list is bound and observed in onViewCreated against the view lifecycle.
 * Because the state flow replays its latest value, a recreated view gets the current list without
 * a new request.
 */
package com.lanmefen.pistons.ui.host.fan_zone

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentFanZoneBinding
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.ui.host.fan_zone.list.FanZoneListAdapter
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FanZoneFragment :
    BaseNestedFragment<FragmentFanZoneBinding, FanZoneViewModel>(R.layout.fragment_fan_zone) {

    override fun createViewModel(): FanZoneViewModel {
        return ViewModelProvider(this).get(FanZoneViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupView()
    }

    private fun setupView() {
        binding.list.also { list ->
            list.setHasFixedSize(true)
            list.adapter = listAdapter
        }
    }

    /**
     * Collection pauses when the view drops below STARTED and is cancelled with the view's scope,
     * so no update reaches a destroyed binding.
     */
    private fun setupObservers() {
        viewModel.dataFlow.onEach {
            // The initial null is skipped, so the adapter keeps its list until data arrives.
            it?.let(listAdapter::submitList)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun fetchData() {
        viewModel.getData()
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    /**
     * Lazy, so the observer and the RecyclerView share one adapter instance, and a tap with a null
     * item does nothing.
     */
    private val listAdapter: FanZoneListAdapter by lazy {
        FanZoneListAdapter { item ->
            item ?: return@FanZoneListAdapter
            handleRootDeepLink(item)
        }
    }

}
