/*
 * Passes 0 for all four animation resource ids.
 */
package com.lanmefen.pistons.models.sealed

class NoneAnimation: NavigationAnimation(
    0,0,0,0
)
