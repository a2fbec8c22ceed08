/*
 * Six period values: All, four quarters, then Overtime, in order.
 */
package com.lanmefen.pistons.models.enums

enum class QuarterType {
    All,
    First,
    Second,
    Third,
    Fourth,
    Overtime
}
