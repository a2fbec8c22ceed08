/*
 * Two team sides to choose between: Home and Visitor values.
 */
package com.lanmefen.pistons.models.enums

enum class TeamTab {
    Home,
    Visitor
}
