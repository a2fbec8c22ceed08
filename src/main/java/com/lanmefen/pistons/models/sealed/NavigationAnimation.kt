/*
 * Base for fixed animation sets holding enter, exit, pop-enter and pop-exit animation resource
 * ids.
 */
package com.lanmefen.pistons.models.sealed

import androidx.annotation.AnimRes

sealed class NavigationAnimation(
    @AnimRes val enterAnimation: Int,
    @AnimRes val exitAnimation: Int,
    @AnimRes val popEnterAnimation: Int,
    @AnimRes val popExitAnimation: Int
)
