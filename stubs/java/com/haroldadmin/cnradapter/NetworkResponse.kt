// Stand-in for the unavailable com.haroldadmin.cnradapter library, written from the app's callers.
package com.haroldadmin.cnradapter

import java.io.IOException

/**
 * Outcome of a Retrofit call: a parsed success body [S], or one of three failures. A parsed error
 * body is typed [E]. Sealed, so a `when` over the four cases needs no `else`.
 */
sealed class NetworkResponse<out S : Any, out E : Any> {

    /** 2xx with a parsed body (Unit for an empty body when [S] is Unit). */
    data class Success<S : Any>(val body: S) : NetworkResponse<S, Nothing>()

    /** Non-2xx; [body] is the parsed error body, or null when it was missing or unparseable. */
    data class ServerError<E : Any>(val body: E?, val code: Int) : NetworkResponse<Nothing, E>()

    /** The connection failed or broke while reading the response. */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /** Anything else, such as a 2xx body that could not be converted. */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
