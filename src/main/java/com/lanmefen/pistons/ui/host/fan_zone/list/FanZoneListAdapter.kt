/*
 * Turns a list of menu items into rows of CellFanZoneViewHolder, and ListAdapter diffs each
 * submitted list against the old one with VzMenuItemDiffCallback so only changed rows rebind.
 * Every row gets the same tap callback.
 */
package com.lanmefen.pistons.ui.host.fan_zone.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lanmefen.pistons.databinding.CellFanZoneBinding
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.utils.diff_utils.VzMenuItemDiffCallback

class FanZoneListAdapter(private val action: ((VzMenuItem) -> Unit)?): ListAdapter<VzMenuItem, CellFanZoneViewHolder>(VzMenuItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellFanZoneViewHolder {
        val binding: CellFanZoneBinding =
            CellFanZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CellFanZoneViewHolder(binding, action)
    }

    override fun onBindViewHolder(holder: CellFanZoneViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
