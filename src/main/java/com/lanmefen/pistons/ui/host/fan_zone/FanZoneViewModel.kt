/*
 * Fetches the fan-zone menu on the IO dispatcher and publishes it through a state flow that holds
 * null until the first result. Progress is shown before the request and hidden after the list is
 * emitted.
 */
package com.lanmefen.pistons.ui.host.fan_zone

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FanZoneViewModel : BaseViewModel() {

    private val _dataFlow = MutableStateFlow<List<VzMenuItem>?>(null)
    val dataFlow: MutableStateFlow<List<VzMenuItem>?> get() = _dataFlow

    fun getData() {
        showProgress()
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            _dataFlow.emit(getMenuById(BuildConfig.MENU_ID_FAN_ZONE))
            hideProgress()
        }
    }

}
