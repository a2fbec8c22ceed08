/*
 * Profile menu rows are two stateless singletons for the top and action rows, plus one wrapper per
 * menu item.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.models.VzMenuItem

sealed class CellProfileMenu {
    object CellProfileTop:CellProfileMenu()
    class CellProfileMenuItem(val data: VzMenuItem):CellProfileMenu()
    object CellProfileAction :CellProfileMenu()
}
