/*
 * Builds one OkHttp client with a 30-second limit on each whole call and with app-identity
 * headers. It then builds a Retrofit ApiService rooted at config.baseUrl.
 */
package com.jalderex.analytics.provider.data.service

import com.jalderex.analytics.provider.config.Config
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Builds the service for the configured source and environment. The app name and version, when
 * set, go with every request as headers.
 */
class RetrofitClient(config: Config) {

    private val client = OkHttpClient.Builder()
        .callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // header replaces any value already set under that name, and a null name or version
            // adds nothing.
            config.appName?.let { request.header("X-App-Name", it) }
            config.appVersion?.let { request.header("X-App-Version", it) }
            chain.proceed(request.build())
        }
        .apply {
            // This interceptor is added after the header interceptor, so logged requests show the
            // app headers. BODY level logs full request and response bodies.
            if (config.debugModeOn) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }
        .build()

    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(config.baseUrl)
        .client(client)
        .build()
        .create(ApiService::class.java)

    companion object {
        private const val TIMEOUT_SECONDS = 30L
    }
}
