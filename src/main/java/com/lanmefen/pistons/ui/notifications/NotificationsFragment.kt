/*
 * Lists notification categories and passes each checkbox change to NotificationsViewModel. The
 * categories are requested once in onCreate, so recreating only the view does not fetch again.
 * onViewCreated then starts collecting the category flow and attaches the adapter.
 */
package com.lanmefen.pistons.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentNotificationsBinding
import com.lanmefen.pistons.ui.notifications.list.NotificationsAdapter
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationsFragment :
    BaseNestedFragment<FragmentNotificationsBinding, NotificationsViewModel>(R.layout.fragment_notifications) {

    /**
     * Built lazily and held by the fragment, so the same adapter is reattached whenever the view
     * is recreated.
     */
    private val notificationsAdapter by lazy {
        // A null item is not "MAIN", so it updates only the row at position.
        NotificationsAdapter { item, isChecked, position ->
            // The "MAIN" category toggles every item at once
            if (item?.key == "MAIN")
                viewModel.setAllItems(isChecked)
            else
                viewModel.setSingleItem(position, isChecked)
        }
    }

    /**
     * The view model is scoped to this fragment and outlives its views.
     */
    override fun createViewModel() = ViewModelProvider(this).get(NotificationsViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupViews()
    }

    /**
     * Both overrides touch the binding, so they work only while the view exists.
     */
    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    private fun fetchData() {
        viewModel.getNotificationsCategories()
    }

    private fun setupObservers() {
        // With flowWithLifecycle, collection runs only while the view is at least STARTED.
        // launchIn on the view's scope ends it when the view is destroyed.
        viewModel.notificationCategories.onEach { list ->
            if (list == null) return@onEach
            notificationsAdapter.submitList(list)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        binding.list.adapter = notificationsAdapter
    }
}
