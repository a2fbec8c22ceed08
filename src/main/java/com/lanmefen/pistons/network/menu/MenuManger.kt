/*
 * Loads menu items through the EmkitMaster instance for the given context. A success yields its
 * data; an error is logged and becomes an empty list, which callers cannot tell apart from a menu
 * with no items.
 */
package com.lanmefen.pistons.network.menu

import android.content.Context
import com.alnovex.emkitmanager.EmkitMaster
import com.lanmefen.pistons.extensions.getMenuItems
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.utils.logs.Logger

class MenuManger(context: Context) : MenuCore {
    private val emkit = EmkitMaster.getInstance(context)

    /**
     * useCache defaults to true through MenuCore, because an override inherits default arguments
     * and cannot restate them.
     */
    override suspend fun getMenuById(menuId: Int, useCache: Boolean): List<VzMenuItem> =
            when (val response = emkit.getMenuItems(menuId, useCache)) {
                is SuccessResponse -> response.responseData
                is ErrorResponse<*> -> {
                    Logger.d("Error occurred during getting menu items, MENU ID -> $menuId")
                    emptyList()
                }
            }

}
