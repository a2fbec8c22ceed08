/*
 * Read-only contract for one entry: two scores, float time, period, optional text fields.
 */
package com.lanmefen.pistons.widgets.game_flow_chart.models

interface FlowItem {
    fun visitorScore(): Int
    fun homeScore(): Int
    fun timeSek(): Float
    fun periodName(): String?
    fun period(): Int
    fun message(): String?
    fun teamName(): String?
    fun time(): String?
}
