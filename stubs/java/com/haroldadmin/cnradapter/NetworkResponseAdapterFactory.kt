// Stand-in for the unavailable com.haroldadmin.cnradapter library, written from the app's callers.
package com.haroldadmin.cnradapter

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit service methods return [NetworkResponse], e.g.
 * `suspend fun get(): NetworkResponse<Body, Error>` (Retrofit asks for `Call<NetworkResponse<..>>`).
 * Returns null for every other return type, so later factories still get their turn.
 *
 * The call fetches the raw (buffered) body and converts it here, so a failure while reading from
 * the network is a [NetworkResponse.NetworkError] while a failure to convert a 2xx body is a
 * [NetworkResponse.UnknownError].
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) {
            return null
        }
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        return NetworkResponseAdapter(
            isUnit = successType == Unit::class.java,
            successConverter = retrofit.responseBodyConverter<Any>(successType, annotations),
            errorConverter = retrofit.responseBodyConverter<Any>(errorType, annotations)
        )
    }
}

private class NetworkResponseAdapter(
    private val isUnit: Boolean,
    private val successConverter: Converter<ResponseBody, Any>,
    private val errorConverter: Converter<ResponseBody, Any>
) : CallAdapter<ResponseBody, Call<NetworkResponse<Any, Any>>> {

    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): Call<NetworkResponse<Any, Any>> =
        NetworkResponseCall(call, this)

    /** Turns a received response into a [NetworkResponse]; never throws. */
    fun toNetworkResponse(response: Response<ResponseBody>): NetworkResponse<Any, Any> {
        if (!response.isSuccessful) {
            val body = try {
                response.errorBody()?.use { errorConverter.convert(it) }
            } catch (e: Exception) {
                null
            }
            return NetworkResponse.ServerError(body, response.code())
        }
        return try {
            val body = response.body()?.use { successConverter.convert(it) }
            when {
                body != null -> NetworkResponse.Success(body)
                isUnit -> NetworkResponse.Success(Unit)
                else -> NetworkResponse.UnknownError(
                    IllegalStateException("Response ${response.code()} has no body")
                )
            }
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e)
        }
    }
}

private fun failure(t: Throwable): NetworkResponse<Any, Any> =
    if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)

/** A call that always completes successfully, carrying the outcome as a [NetworkResponse]. */
private class NetworkResponseCall(
    private val delegate: Call<ResponseBody>,
    private val adapter: NetworkResponseAdapter
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(adapter.toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(failure(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<Any, Any>> {
        val result = try {
            adapter.toNetworkResponse(delegate.execute())
        } catch (e: Exception) {
            failure(e)
        }
        return Response.success(result)
    }

    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), adapter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
