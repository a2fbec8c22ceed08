package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.media.MediaModel

/**
 * A media row stands for one story, known by its id; it is rebound when any field changed.
 */
class MediaDiffUtilCallback : DiffUtil.ItemCallback<MediaModel>() {
    override fun areItemsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean = oldItem == newItem
}
