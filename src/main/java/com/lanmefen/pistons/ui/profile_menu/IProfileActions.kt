/*
 * Callbacks that profile menu rows and the action button send when tapped.
 */
package com.lanmefen.pistons.ui.profile_menu

import com.lanmefen.pistons.models.VzMenuItem

interface IProfileActions {
    fun onMenuItemClicked(item: VzMenuItem)
    fun onActionClicked()
}
