/*
 * Names the function type that takes no arguments and returns nothing.
 */
package com.lanmefen.pistons.utils

typealias EmptyCall = (() -> Unit)
