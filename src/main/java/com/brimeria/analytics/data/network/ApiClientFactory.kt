/*
 * Builds Retrofit instances over a shared OkHttp setup with 20-second call, read and write
 * timeouts, a disk cache and basic request logging. The first call creates and stores a base
 * client without the caller's interceptors. Later calls either reuse that client directly or
 * derive a new one from it when interceptors are passed. Every Retrofit returned uses a lenient
 * JSON converter and ResultCallAdapterFactory.
 */
package com.brimeria.analytics.data.network

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal object ApiClientFactory {
    /**
     * 15 × 1024 × 1024 = 15,728,640 bytes of HTTP response cache, stored in the app's cache
     * directory.
     */
    private const val CACHE_SIZE = 15L * 1024L * 1024L // 15 MB
    private val CONNECTION_TIMEOUT = 20.toLong()
    private val TIMEOUT_UNIT = TimeUnit.SECONDS
    /**
     * Only the base client, without any caller's interceptors, is stored. Derived clients are
     * rebuilt on every call.
     */
    private var httpClient: OkHttpClient? = null

    private fun createClient(context: Context, interceptors: Array<out Interceptor>): OkHttpClient {
        // On later calls with interceptors, the stored client is copied and the extras are
        // appended after its logging interceptor, so they sit later in the chain than on the first
        // call. Without interceptors, the stored instance is returned as is.
        if (httpClient != null) {
            return if (interceptors.isNotEmpty()) {
                val newHttpClient = httpClient!!.newBuilder()

                for (interceptor in interceptors) {
                    newHttpClient.addInterceptor(interceptor)
                }

                return newHttpClient.build()
            } else {
                httpClient!!
            }
        }
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val newHttpClient = OkHttpClient.Builder().callTimeout(
            CONNECTION_TIMEOUT,
            TIMEOUT_UNIT
        ).readTimeout(
            CONNECTION_TIMEOUT,
            TIMEOUT_UNIT
        )
            .writeTimeout(
                CONNECTION_TIMEOUT,
                TIMEOUT_UNIT
            )
            .cache(Cache(context.cacheDir, CACHE_SIZE))

        for (interceptor in interceptors) {
            newHttpClient.addInterceptor(interceptor)
        }

        // On the first call, logging is added last, after the caller's interceptors.
        newHttpClient.addInterceptor(logging)

        // The returned client is built before the caller's interceptors are removed, so it
        // includes them, while the stored base client keeps only the logging interceptor.
        val client = newHttpClient.build()
        newHttpClient.interceptors().removeAll(interceptors.toList())
        httpClient = newHttpClient.build()

        return client
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun getRetrofit(context: Context, baseUrl: String, vararg extraInterceptors: Interceptor): Retrofit {
        val client = createClient(context, extraInterceptors)

        val contentType = "application/json".toMediaType()
        // Unknown response keys are ignored and loosely formatted JSON is accepted. Nulls or
        // unknown enum values for properties that have defaults take the default, and properties
        // equal to their defaults are left out when encoding.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = false
        }

        return Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(json.asConverterFactory(contentType))
                .addCallAdapterFactory(ResultCallAdapterFactory())
                .build()
    }
}
