/*
 * Two fixed home tab values: TheLatest and Twitter, nothing more.
 */
package com.lanmefen.pistons.models.enums

enum class HomeTab {
    TheLatest,
    Twitter
}
