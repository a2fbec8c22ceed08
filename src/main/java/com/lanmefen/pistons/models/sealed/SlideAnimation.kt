/*
 * Enters from the right and exits left; popping back plays the opposite slides.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.R

class SlideAnimation: NavigationAnimation(
    R.anim.slide_from_right,
    R.anim.slide_to_left,
    R.anim.slide_from_left,
    R.anim.slide_to_right
)
