/*
 * Retrofit call adapter factory. It accepts only Call<Result<T>> and wraps each call in
 * ResultCall, with T as the body type.
 */
package com.brimeria.analytics.data.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts the service methods that return a Result, so their calls go through [ResultCall].
 */
internal class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next factory, so other return types are left alone.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, callType)

        return object : CallAdapter<Any?, Call<Result<Any?>>> {
            // Body converters parse T, the Result's type argument, not Result itself.
            override fun responseType(): Type = successType

            override fun adapt(call: Call<Any?>): Call<Result<Any?>> = ResultCall(call, successType)
        }
    }
}
