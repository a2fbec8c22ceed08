/*
 * Feeds a list of settings titles to a RecyclerView, one cell per string, and shares a single
 * click callback across every holder it creates.
 */
package com.lanmefen.pistons.ui.settings.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellSettingsBinding
import com.lanmefen.pistons.utils.AdapterDataRefreshDelegate

class SettingsAdapter(private val onClick: ((title: String) -> Unit)?) :
    RecyclerView.Adapter<CellSettingsViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until a list is assigned through the delegate.
     */
    var data: List<String> by AdapterDataRefreshDelegate(listOf())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellSettingsViewHolder {
        return CellSettingsViewHolder(
            CellSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )
    }

    override fun onBindViewHolder(holder: CellSettingsViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size
}
