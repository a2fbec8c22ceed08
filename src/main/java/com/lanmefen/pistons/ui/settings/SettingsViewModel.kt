package com.lanmefen.pistons.ui.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.R
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel: BaseViewModel() {

    //region Variables

    //region Flows

    // Flow that triggers a set data call on the [SettingsFragment]'s adapter
    val settingsItemsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    //endregion

    //endregion

    //region Functionality

    /**
     * Fetch the list of settings items to display
     */
    fun getSettingsList(context: Context) {
        viewModelScope.launch {
            // Each call replaces the whole list. The state flow emits nothing when the new list
            // equals the current one.
            settingsItemsFlow.emit(context.resources.getStringArray(R.array.settings_list)
                .toCollection(ArrayList()))
        }
    }

    //endregion
}
