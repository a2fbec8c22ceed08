package com.lanmefen.pistons.extensions

/* Checks if an object is null */
fun Any?.isNull() = this == null
