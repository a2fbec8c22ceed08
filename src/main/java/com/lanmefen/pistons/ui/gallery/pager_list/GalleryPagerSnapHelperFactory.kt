/*
 * Builds a new PagerSnapHelper on each call, so every caller gets its own instance.
 */
package com.lanmefen.pistons.ui.gallery.pager_list

import androidx.recyclerview.widget.PagerSnapHelper

internal object GalleryPagerSnapHelperFactory : () -> PagerSnapHelper {
    override fun invoke(): PagerSnapHelper {
        return PagerSnapHelper()
    }
}
