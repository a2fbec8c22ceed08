package com.lanmefen.pistons.models.sealed

/**
 * Wraps the successful payload. Consumers reach it by checking for this subclass.
 */
data class SuccessResponse<out T>(
    val responseData: T
) : Response<T>()
