/*
 * Converts a NetworkResponse whose error body is ErrorResponse<String> into the app's Response
 * type. toLocalResponse keeps the success body as it is, and mapLocalResponse reshapes it first.
 * Both turn each failure into an ErrorResponse carrying the error's message, or an empty message
 * when there is none. A list swap helper sits alongside.
 */
package com.lanmefen.pistons.extensions

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse

/** Transforms the [NetworkResponse] into [Response] **/
fun <T : Any> NetworkResponse<T, ErrorResponse<String>>.toLocalResponse(): Response<T> =
    when (this) {
        is NetworkResponse.Success -> SuccessResponse(body)
        is NetworkResponse.NetworkError -> ErrorResponse(error.message ?: "")
        is NetworkResponse.ServerError -> ErrorResponse(body?.message ?: "")
        is NetworkResponse.UnknownError -> ErrorResponse(error.message ?: "")
    }

/**
 * Follows the same branches as toLocalResponse, but the mapper runs only on Success, so failures
 * never call it.
 */
fun <T : Any, K : Any> NetworkResponse<T, ErrorResponse<String>>.mapLocalResponse(mapper: (body: T) -> K): Response<K> =
    when (this) {
        is NetworkResponse.Success -> SuccessResponse(mapper(body))
        is NetworkResponse.NetworkError -> ErrorResponse(error.message ?: "")
        is NetworkResponse.ServerError -> ErrorResponse(body?.message ?: "")
        is NetworkResponse.UnknownError -> ErrorResponse(error.message ?: "")
    }

/** swap list elements given their indices **/
fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    // Keeps the first element before it is overwritten; equal indices leave the list unchanged.
    val t = get(index1)
    set(index1, get(index2))
    set(index2, t)
}
