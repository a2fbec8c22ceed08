package com.lanmefen.pistons.utils.inbox

/** Told when an underlay button is tapped, with the adapter position of the row it lies under. */
interface UnderlayButtonClickListener {
    fun onClick(pos: Int)
}
