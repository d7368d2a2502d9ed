/*
 * Wraps a Retrofit call so that every outcome, success or failure, reaches the caller's onResponse
 * as a kotlin Result rather than through onFailure. Only asynchronous enqueue is supported. The
 * other Call methods forward to the wrapped delegate, and clone wraps a clone of it so the success
 * type is kept.
 */
package com.brimeria.analytics.data.network

import java.io.IOException
import java.lang.reflect.Type
import kotlin.Result
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ResultCall<T>(
    private val delegate: Call<Any?>,
    private val successType: Type
) : Call<Result<T>> {

    /**
     * Failure cause used when a successful response has no body and the expected type is not Unit.
     */
    class UnexpectedNetworkError : Throwable()

    override fun enqueue(callback: Callback<Result<T>>) {
        return delegate.enqueue(
            object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    if (response.isSuccessful) {
                        // A 2xx response with a body becomes Result.success and keeps the original
                        // status code.
                        response.body()?.let {
                            callback.onResponse(
                                this@ResultCall,
                                Response.success(response.code(), Result.success(it as T))
                            )
                        } ?: if (successType == Unit::class.java) {
                            callback.onResponse(
                                this@ResultCall,
                                Response.success(response.code(), Result.success(Unit as T))
                            )
                        } else {
                            // Otherwise the missing body is reported as a failure, wrapped in a
                            // plain success response that Retrofit gives code 200.
                            callback.onResponse(
                                this@ResultCall,
                                Response.success(
                                    Result.failure<T>(
                                        UnexpectedNetworkError()
                                    )
                                )
                            )
                        }
                    } else {
                        // Non-2xx responses become failures holding an HttpException, so the
                        // status and error body stay reachable through it.
                        val result = Result.failure<T>(HttpException(response))
                        callback.onResponse(this@ResultCall, Response.success(result))
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    // Transport errors are wrapped in a RuntimeException whose message depends on
                    // the cause type; for example, a timeout or unknown host, both IOExceptions,
                    // reads "No internet connection". The original throwable is kept as the cause.
                    val errorMessage = when (t) {
                        is IOException -> "No internet connection"
                        is HttpException -> "Something went wrong!"
                        else -> t.localizedMessage
                    }

                    val result = Result.failure<T>(RuntimeException(errorMessage, t))
                    callback.onResponse(this@ResultCall, Response.success(result))
                }
            }
        )
    }

    override fun clone(): Call<Result<T>> = ResultCall(
        delegate.clone(),
        successType
    )

    override fun execute(): Response<Result<T>> {
        // Synchronous execution is not available, so callers must use enqueue.
        throw UnsupportedOperationException()
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun cancel() {
        return delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
