/*
 * Renders a list of CellProfileMenu entries as three kinds of rows: a top cell, menu items and an
 * action button. refreshData diffs the current list against the new one and swaps the backing list
 * before sending the updates. getItemViewType maps each entry to a layout id, and
 * onCreateViewHolder turns that id back into the matching holder. The optional IProfileActions
 * goes to the menu and action holders so their taps reach the caller.
 */
package com.lanmefen.pistons.ui.profile_menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellProfileActionBinding
import com.lanmefen.pistons.databinding.CellProfileMenuBinding
import com.lanmefen.pistons.databinding.CellProfileTopBinding
import com.lanmefen.pistons.models.sealed.CellProfileMenu
import com.lanmefen.pistons.utils.diff_utils.ProfileMenuDiffUtilCallback

class ProfileMenuAdapter(
    private val actions: IProfileActions?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region Variables

    private var _data: List<CellProfileMenu> = emptyList()

    //endregion

    //region Functionality

    /**
     * Set data list.
     *
     * @param newList the new list
     */
    fun refreshData(newList: List<CellProfileMenu>) {
        // calculateDiff runs on the calling thread and compares the old _data with newList, so it
        // has to run before _data is replaced.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            ProfileMenuDiffUtilCallback(_data, newList)
        )
        // The list is swapped before dispatching so that every position RecyclerView reads after
        // the notify calls comes from the new list.
        _data = newList
        result.dispatchUpdatesTo(this)
    }

    fun refreshProfileImageCell() {
        // Position 0 is only marked changed when the list has at least one row, since there is no
        // row to rebind in an empty list.
        if (_data.isNotEmpty()) {
            notifyItemChanged(0)
        }
    }

    //endregion

    //region RecyclerView.Adapter implementation

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view type ids, so onCreateViewHolder can switch on them directly,
        // and the sealed type makes this when cover every case.
        return when (_data[position]) {
            is CellProfileMenu.CellProfileAction -> R.layout.cell_profile_action
            is CellProfileMenu.CellProfileMenuItem -> R.layout.cell_profile_menu
            CellProfileMenu.CellProfileTop -> R.layout.cell_profile_top
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.cell_profile_action -> CellProfileActionViewHolder(
                CellProfileActionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                ),
                actions
            )

            R.layout.cell_profile_menu -> CellProfileMenuViewHolder(
                CellProfileMenuBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                ),
                actions
            )

            R.layout.cell_profile_top -> CellProfileTopViewHolder(
                CellProfileTopBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                ),
            )

            else -> throw Exception("No supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _data[position]
        // CellProfileTop rows match neither branch and bind nothing, while an action holder
        // relabels itself from the login state on every bind.
        when {
            // Both checks are needed: the entry must carry menu data and the holder must be the
            // matching type for the smart casts.
            item is CellProfileMenu.CellProfileMenuItem && holder is CellProfileMenuViewHolder -> holder.bind(
                item.data
            )

            holder is CellProfileActionViewHolder -> holder.bind()
        }
    }

    override fun getItemCount(): Int {
        return _data.size
    }

    //endregion
}
