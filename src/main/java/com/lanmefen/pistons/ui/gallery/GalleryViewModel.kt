/*
 * Holds the loaded gallery in a state flow that starts as null. getGallery fetches the story
 * detail on the IO dispatcher and publishes it only on a SuccessResponse.
 */
package com.lanmefen.pistons.ui.gallery

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.venueFwk.VenueFwkRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GalleryViewModel : BaseViewModel() {

    val galleryDetailsFlow = MutableStateFlow<MediaModel?>(null)

    fun getGallery(id: String) {
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            showProgress()
            val response = VenueFwkRepository.getStoryDetail(id)
            // Any other response leaves the previous value in place.
            if (response is SuccessResponse) {
                galleryDetailsFlow.emit(response.responseData)
            }
            hideProgress()
        }
    }
}
