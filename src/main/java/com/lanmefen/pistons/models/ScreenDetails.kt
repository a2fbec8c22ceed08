/*
 * Groups screen width, height and top and bottom inset sizes as integers.
 */
package com.lanmefen.pistons.models

data class ScreenDetails(
    val screenWidth: Int,
    val screenHeight: Int,
    val topInsets: Int,
    val bottomInsets: Int
)
