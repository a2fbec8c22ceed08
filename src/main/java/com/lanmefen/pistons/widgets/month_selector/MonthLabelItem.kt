/*
 * Immutable value pairing a key string with a name; equality compares both.
 */
package com.lanmefen.pistons.widgets.month_selector

data class MonthLabelItem(val key: String, val name: String)
