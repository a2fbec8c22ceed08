package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil

/**
 * The points table is a flat list of texts whose meaning is their position, so a cell is the same
 * item only when its text is unchanged, and a changed score is rebound.
 */
class PointsDiffUtil : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
