/*
 * Holds the More menu items in a state flow that starts as null. getMoreMenuItems shows progress,
 * loads the menu for BuildConfig.MENU_ID_MORE on the IO dispatcher, publishes it and hides
 * progress.
 */
package com.lanmefen.pistons.ui.host.more

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MoreViewModel() : BaseViewModel() {

    private val _moreItemsFlow = MutableStateFlow<List<VzMenuItem>?>(null)
    val moreMenuItemsFlow: MutableStateFlow<List<VzMenuItem>?>
        get() = _moreItemsFlow

    fun getMoreMenuItems() {
        showProgress()
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            // If getMenuById throws, the exception goes to errorHandler and the hideProgress call
            // below is skipped.
            _moreItemsFlow.emit(getMenuById(BuildConfig.MENU_ID_MORE))
            hideProgress()
        }
    }

}
