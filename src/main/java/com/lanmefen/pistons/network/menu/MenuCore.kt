/*
 * Contract for loading a menu's items by numeric id, cached unless told otherwise.
 */
package com.lanmefen.pistons.network.menu

import com.lanmefen.pistons.models.VzMenuItem

interface MenuCore {
    suspend fun getMenuById(menuId: Int, useCache: Boolean = true): List<VzMenuItem>
}
