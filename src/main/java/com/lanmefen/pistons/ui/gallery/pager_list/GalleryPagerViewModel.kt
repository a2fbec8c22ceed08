/*
 * Holds the pager's photo list in a StateFlow that starts empty, plus the current page, first-init
 * flag and orientation as plain fields kept by the ViewModel.
 */
package com.lanmefen.pistons.ui.gallery.pager_list

import android.content.res.Configuration
import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.models.media.PhotoModel
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GalleryPagerViewModel : BaseViewModel() {

    private val _mediaFlow = MutableStateFlow<List<PhotoModel>>(listOf())

    val mediaFlow: MutableStateFlow<List<PhotoModel>> get() = _mediaFlow

    var currentIndex = 0
    var firstInitDone = false
    var screenConfiguration = Configuration.ORIENTATION_PORTRAIT

    fun setData(list: List<PhotoModel>) {
        // Emission runs in viewModelScope; StateFlow skips a list equal to the current one, so
        // collectors see no repeat.
        viewModelScope.launch {
            _mediaFlow.emit(list)
        }
    }
}
