package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.VzMenuItem

/**
 * Menu rows are the same row when their menu id and key match; a row rebinds when any field
 * (title, link, icon…) changed.
 */
object VzMenuItemDiffCallback : DiffUtil.ItemCallback<VzMenuItem>() {

    override fun areItemsTheSame(oldItem: VzMenuItem, newItem: VzMenuItem): Boolean =
        oldItem.subMenuId == newItem.subMenuId && oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: VzMenuItem, newItem: VzMenuItem): Boolean = oldItem == newItem
}
