/*
 * Mirror of SlideAnimation: enters from the left and exits right, and pops reverse.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.R

class ReverseSlideAnimation: NavigationAnimation(
    R.anim.slide_from_left,
    R.anim.slide_to_right,
    R.anim.slide_from_right,
    R.anim.slide_to_left
)
