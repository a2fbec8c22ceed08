/*
 * Fetches an article by id on the IO dispatcher and publishes it through a state flow that starts
 * at null, wrapping the request in the base progress indicator.
 */
package com.lanmefen.pistons.ui.article_details

import androidx.lifecycle.viewModelScope

import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.venueFwk.VenueFwkRepository
import com.lanmefen.pistons.utils.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class ArticleDetailsViewModel : BaseViewModel() {

    private val _articleDetailsDataFlow = MutableStateFlow<MediaModel?>(null)
    val articleDetailsFlow get() = _articleDetailsDataFlow

    fun getMediaDetails(id: String) {
        // A blank id returns before showProgress, so no progress is shown.
        if (id.isBlank()) return
        showProgress()
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            // Only a SuccessResponse updates the flow; any other response keeps the previous
            // value.
            when (val response = VenueFwkRepository.getStoryDetail(id)) {
                is SuccessResponse -> {
                    _articleDetailsDataFlow.emit(response.responseData)
                }

                else -> {}
            }
            hideProgress()
        }
    }
}
