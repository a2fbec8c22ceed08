/*
 * Decides how home-screen cells are matched and refreshed when a new list is diffed. Media cells
 * match by their data id and Twitter cells by their own id. All other kinds match by kind alone.
 * Content checks then decide which matched cells get rebound.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellHomeData

class HomeDiffUtilCallback(): DiffUtil.ItemCallback<CellHomeData>() {
    override fun areItemsTheSame(
        oldItem: CellHomeData,
        newItem: CellHomeData
    ): Boolean {
        return when {
            // The branch does not first require newItem to be Media. For any other kind the safe
            // cast yields null, which is unequal to any non-null old id.
            oldItem is CellHomeData.Media -> oldItem.data.id == (newItem as? CellHomeData.Media)?.data?.id
            // For this and the following kind-only branches, any two cells of the same kind count
            // as one item. A change in their values shows up as a rebind, never as a move.
            oldItem is CellHomeData.Tabs && newItem is CellHomeData.Tabs -> true
            oldItem is CellHomeData.GameList && newItem is CellHomeData.GameList -> true
            oldItem is CellHomeData.Twitter && newItem is CellHomeData.Twitter -> oldItem.id == newItem.id
            oldItem is CellHomeData.TopCarousel && newItem is CellHomeData.TopCarousel -> true
            oldItem is CellHomeData.Live && newItem is CellHomeData.Live -> true
            oldItem is CellHomeData.Contextual && newItem is CellHomeData.Contextual -> true
            oldItem is CellHomeData.MiddleCarousel && newItem is CellHomeData.MiddleCarousel -> true
            oldItem is CellHomeData.Progress && newItem is CellHomeData.Progress -> true
            else -> {
                false
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: CellHomeData,
        newItem: CellHomeData
    ): Boolean {
        return when {
            oldItem is CellHomeData.Live && newItem is CellHomeData.Live -> oldItem.gameLiveViewData == newItem.gameLiveViewData
            // Compares the whole Media data with `==`, while identity used only its id. A cell
            // with the same id but an edited field is rebound.
            oldItem is CellHomeData.Media && newItem is CellHomeData.Media -> oldItem.data == newItem.data
            // Once matched, Tabs, GameList and Progress cells are never reported as changed.
            oldItem is CellHomeData.Tabs && newItem is CellHomeData.Tabs -> true
            oldItem is CellHomeData.GameList && newItem is CellHomeData.GameList -> true
            // Repeats the identity check, so a matched Twitter cell is always reported unchanged.
            oldItem is CellHomeData.Twitter && newItem is CellHomeData.Twitter -> oldItem.id == newItem.id
            oldItem is CellHomeData.TopCarousel && newItem is CellHomeData.TopCarousel -> oldItem.data == newItem.data
            // Contextual equality ignores every data field except subMenuId, together with the two
            // spacing flags. Only these values trigger a rebind.
            oldItem is CellHomeData.Contextual && newItem is CellHomeData.Contextual -> oldItem.data.subMenuId == newItem.data.subMenuId && oldItem.useAdditionalBottomSpace == newItem.useAdditionalBottomSpace && oldItem.useAdditionalTopSpace == newItem.useAdditionalTopSpace
            oldItem is CellHomeData.MiddleCarousel && newItem is CellHomeData.MiddleCarousel -> oldItem.data == newItem.data
            oldItem is CellHomeData.Progress && newItem is CellHomeData.Progress -> true
            else -> false
        }
    }

}
