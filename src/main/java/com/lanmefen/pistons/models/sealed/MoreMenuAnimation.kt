/*
 * Slides in from the left, slowly out right, and pops out leftward.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.R

class MoreMenuAnimation: NavigationAnimation(
    R.anim.slide_from_left,
    R.anim.slide_to_right_slow,
    -1,
    R.anim.slide_to_left
)
