package com.lanmefen.pistons.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentSettingsHostBinding
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.utils.base.BaseFragment

/**
 * Host screen that owns the toolbar title and back button. It keeps no state of its own.
 */
class SettingsHostFragment :
    BaseFragment<FragmentSettingsHostBinding, SettingsHostViewModel>(R.layout.fragment_settings_host) {

    //region BaseFragment implementation

    override fun createViewModel(): SettingsHostViewModel {
        return ViewModelProvider(this)[SettingsHostViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupListeners()
    }

    //endregion

    //region Functionality

    /**
     * Sets up the toolbar
     */
    private fun setupView() {
        getBinding().toolbar.title.text = getString(R.string.settings)
    }

    /**
     * Sets up the listeners for the view
     */
    private fun setupListeners() {
        // The back button goes back as the system back does (goBack).
        getBinding().toolbar.backButton.setOnClickListener { goBack() }
    }

    //endregion
}
