/*
 * Enters from the bottom and leaves downward, with the underlying screen idle.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.R

class ModalAnimation: NavigationAnimation(
    R.anim.slide_from_bottom,
    R.anim.idle,
    R.anim.idle,
    R.anim.slide_to_bottom
)
