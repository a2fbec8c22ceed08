/*
 * Treats the Int or Float receiver as a dp or sp value and returns the matching pixel size as a
 * Float, using TypedValue.applyDimension with the context's display metrics.
 */
package com.lanmefen.pistons.extensions

import android.content.Context
import android.util.TypedValue

fun Int.toDp(context: Context) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics)

fun Float.toDp(context: Context) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/**
 * sp also scales with the user's font size setting, so the same number can give a larger result
 * here than from toDp.
 */
fun Int.toSp(context: Context) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), context.resources.displayMetrics)

fun Float.toSp(context: Context) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)
