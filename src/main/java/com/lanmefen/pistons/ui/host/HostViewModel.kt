/*
 * Loads two menus, each in its own coroutine on the IO dispatcher, and exposes them as state
 * flows: the quick-bug menu as a whole list and the top sponsorship banner as one item. Both flows
 * start at null, which stands for not yet loaded, and loadData starts both requests at once.
 */
package com.lanmefen.pistons.ui.host

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HostViewModel : BaseViewModel() {

    private val _quickBugMenuItemsFlow = MutableStateFlow<List<VzMenuItem>?>(null)
    val quickBugMenuItemsFlow: MutableStateFlow<List<VzMenuItem>?> get() = _quickBugMenuItemsFlow

    private val _topSponsorMenuItemFlow = MutableStateFlow<VzMenuItem?>(null)
    val topSponsorMenuItemFlow: MutableStateFlow<VzMenuItem?> get() = _topSponsorMenuItemFlow

    fun loadData() {
        getQuickMenuItems()
        getTopSponsorMenuItem()
    }

    private fun getQuickMenuItems() {
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            _quickBugMenuItemsFlow.emit(getMenuById(BuildConfig.MENU_ID_QUICK_BUG))
        }
    }

    private fun getTopSponsorMenuItem() {
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            // firstOrNull turns an empty menu into null, which looks the same as the initial
            // not-loaded value.
            _topSponsorMenuItemFlow.emit(getMenuById(BuildConfig.MENU_ID_TOP_SPONSORSHIP_BANNER).firstOrNull())
        }
    }

}
