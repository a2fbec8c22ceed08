package com.lanmefen.pistons.models.interfaces

import com.lanmefen.pistons.models.media.MediaModel

/**
 * A direct subset of [IHomeActions]
 */
interface IMediaActions
{
    // Separate from the share callback, so a tap and a share can differ.
    fun onNbaMediaClicked(media: MediaModel)
    fun onNbaMediaShareClicked(media: MediaModel)
}
