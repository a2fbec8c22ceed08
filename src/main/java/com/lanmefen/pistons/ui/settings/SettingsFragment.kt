/*
 * Shows the settings list in a nested fragment. onCreate asks SettingsViewModel to load the items,
 * then onViewCreated attaches SettingsAdapter and collects settingsItemsFlow into it while the
 * view is at least started. Each tapped entry is matched by its exact text against fixed labels to
 * open a screen or run a SettingsUtils action, and text that matches no label does nothing.
 */
package com.lanmefen.pistons.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentSettingsBinding
import com.lanmefen.pistons.extensions.openAboutScreen
import com.lanmefen.pistons.extensions.openNotificationsScreen
import com.lanmefen.pistons.extensions.openWebViewScreen
import com.lanmefen.pistons.ui.settings.list.SettingsAdapter
import com.lanmefen.pistons.utils.SettingsUtils
import com.lanmefen.pistons.utils.base.BaseNestedFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsFragment :
    BaseNestedFragment<FragmentSettingsBinding, SettingsViewModel>(R.layout.fragment_settings) {

    //region Variables

    private val settingsAdapter: SettingsAdapter by lazy {
        // Items are compared as plain strings, so these labels must equal the loaded entries
        // exactly; any entry with different text, for example in another language, gets no action.
        SettingsAdapter { item ->
            when (item) {
                "Notifications" -> { openNotificationsScreen() }
                "About" -> { openAboutScreen() }
                "Location Detection" -> SettingsUtils.onLocationDetectionClick(lifecycleActivity)
                "App Feedback" -> SettingsUtils.onAppFeedbackClick(lifecycleActivity)
                "Terms And Conditions" -> openWebViewScreen(
                        getString(R.string.terms_of_service_url))
                "Privacy Policy" -> openWebViewScreen(
                        getString(R.string.privacy_policy_url))
            }
        }
    }

    //endregion

    //region BaseFragment implementation

    override fun createViewModel(): SettingsViewModel {
        // Scoped to this fragment, so the same SettingsViewModel and its loaded list survive
        // configuration changes.
        return ViewModelProvider(this)[SettingsViewModel::class.java]
    }

    //endregion

    //region BaseNestedFragment implementation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists, so the list is requested once per onCreate rather
        // than on each view recreation.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    //endregion

    //region Functionality

    private fun loadData() {
        // With no attached context the request is skipped and the list stays empty.
        context?.let { getViewModel().getSettingsList(it) }
    }

    private fun setupViewModel() {
        getViewModel().settingsItemsFlow
            .onEach {
                // Each emission replaces the adapter's whole data set, and because the source is a
                // StateFlow the latest list is delivered again when collection restarts.
                settingsAdapter.data = it
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        getBinding().list.adapter = settingsAdapter
    }

    //endregion
}
