/*
 * Shows the More menu as a list. onCreate asks the view model to load the items. onViewCreated
 * attaches the adapter and feeds the view model's item flow into it. Tapping a row hands that item
 * to handleRootDeepLink.
 */
package com.lanmefen.pistons.ui.host.more

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentMoreBinding
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.ui.host.more.list.MoreListAdapter
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MoreFragment : BaseNestedFragment<FragmentMoreBinding, MoreViewModel>(R.layout.fragment_more) {

    override fun createViewModel(): MoreViewModel = ViewModelProvider(this)[MoreViewModel::class.java]

    /**
     * Created lazily, so the same adapter and click callback are reused each time a new view is
     * built.
     */
    private val adapter: MoreListAdapter by lazy {
        MoreListAdapter {
            handleRootDeepLink(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts from onCreate rather than onViewCreated, so rebuilding only the view, as
        // when coming back from the back stack, does not fetch again.
        viewModel.getMoreMenuItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    private fun setupView() {
        binding.list.let {
            it.setHasFixedSize(true)
            it.adapter = adapter
        }
    }

    private fun setupObservers() {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and never
        // touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.moreMenuItemsFlow.collect {
                // The flow starts as null, so rows appear only once a loaded list arrives.
                it?.let { adapter.submitList(it) }
            }
        }
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

}
