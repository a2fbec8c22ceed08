/*
 * Applies each non-null photo list from a flow to the gallery pager activity: it sets the adapter
 * data, restores the saved page, then sizes the dots indicator.
 */
package com.lanmefen.pistons.ui.gallery.pager_list

import com.lanmefen.pistons.models.media.PhotoModel
import kotlinx.coroutines.flow.FlowCollector

class GalleryPagerListCollector(
    private val activity: GalleryPagerActivity
) : FlowCollector<List<PhotoModel>?> {
    override suspend fun emit(value: List<PhotoModel>?) {
        value?.let {
            // Data goes in before scrolling so the saved index points at an existing page.
            activity._pagerAdapter.data = it
            activity._binding.pager.scrollToPosition(activity.viewModel.currentIndex)
            activity.configureDotsIndicator(it.size)
        }
    }
}
