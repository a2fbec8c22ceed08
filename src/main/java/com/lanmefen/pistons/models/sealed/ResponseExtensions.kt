package com.lanmefen.pistons.models.sealed

/**
 * The response itself when it is a SuccessResponse, otherwise null, so callers can write
 * response.asSuccessResponseOrNull()?.responseData.
 */
fun <T> Response<T>.asSuccessResponseOrNull(): SuccessResponse<T>? = this as? SuccessResponse<T>
