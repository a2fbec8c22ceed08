/*
 * Compares two snapshots of the profile menu, passed in at construction, position by position for
 * DiffUtil. Top cells and menu-item cells match any cell of their own kind and are reported
 * unchanged. Every other pairing is reported as different.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellProfileMenu

/**
 * DiffUtil indexes both lists using the sizes reported below. Each list must therefore keep its
 * size and order until the diff completes.
 */
class ProfileMenuDiffUtilCallback(private val oldList: List<CellProfileMenu>,
                                  private val newList: List<CellProfileMenu>) : DiffUtil.Callback(){

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Menu items match by kind only, so renamed or reordered items are never detected as moves.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if(oldList[oldItemPosition] is CellProfileMenu.CellProfileTop && newList[newItemPosition] is CellProfileMenu.CellProfileTop){
            return true
        }
        if(oldList[oldItemPosition] is CellProfileMenu.CellProfileMenuItem && newList[newItemPosition] is CellProfileMenu.CellProfileMenuItem){
            return true
        }
        if(oldList[oldItemPosition] is CellProfileMenu.CellProfileAction && newList[newItemPosition] is CellProfileMenu.CellProfileAction) {
        }
        return false
    }

    /**
     * Returning true for top and menu-item cells means DiffUtil dispatches no change for them,
     * whatever their new content.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if(oldList[oldItemPosition] is CellProfileMenu.CellProfileTop && newList[newItemPosition] is CellProfileMenu.CellProfileTop){
            return true
        }
        if(oldList[oldItemPosition] is CellProfileMenu.CellProfileMenuItem && newList[newItemPosition] is CellProfileMenu.CellProfileMenuItem){
            return true
        }
        if(oldList[oldItemPosition] is CellProfileMenu.CellProfileAction && newList[newItemPosition] is CellProfileMenu.CellProfileAction){}
        return false
    }

}
