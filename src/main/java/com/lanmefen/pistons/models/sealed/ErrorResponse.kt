/*
 * Failure case of Response, carrying a message and no data.
 */
package com.lanmefen.pistons.models.sealed

data class ErrorResponse<out T>(
    val message: String
) : Response<T>()
