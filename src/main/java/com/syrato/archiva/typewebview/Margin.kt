package com.syrato.archiva.typewebview

/**
 * A CSS margin in px for one styled tag, given as one value for all four sides.
 */
class Margin(all: Float) {
    val top: Float = all
    val right: Float = all
    val bottom: Float = all
    val left: Float = all
}
