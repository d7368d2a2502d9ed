/*
 * OkHttp interceptor that stamps each outgoing request with a fixed Accept media type and a
 * User-Agent built from device and app details. The details are read from SystemDataProvider every
 * time a request passes through. They are formatted as key=value pairs, joined with semicolons,
 * lowercased, and stripped of characters outside tab and printable ASCII.
 */
package com.brimeria.analytics.data.network

import com.brimeria.analytics.domain.system.SystemDataProvider
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

internal class AnalyticsHeadersInterceptor(
    private val systemDataProvider: SystemDataProvider
) : Interceptor {
    private fun appIdHeader(): String {
        val appId = systemDataProvider.packageName
        // The %1s pattern sets a minimum width of one, so an empty value becomes a single space
        // rather than nothing.
        return "app_id=" + String.format("%1s", appId)
    }

    private fun appNameHeader(): String {
        val appName = systemDataProvider.appName
        return "app_name=" + String.format("%1s", appName)
    }

    private fun appVersionHeader(): String {
        val appVersion = systemDataProvider.appVersion
        return "app_version=" + String.format("%1s", appVersion)
    }

    private fun deviceMakerHeader(): String {
        val deviceMaker = systemDataProvider.manufacturer
        return "device_maker=" + String.format("%1s", deviceMaker)
    }

    private fun deviceModelHeader(): String {
        val deviceModel = systemDataProvider.deviceModel
        return "device_model=" + String.format("%1s", deviceModel)
    }

    private fun osHeader(): String {
        val os = systemDataProvider.osName
        return "os=" + String.format("%1s", os)
    }

    private fun osVersionHeader(): String {
        val osVersion = systemDataProvider.osVersion
        return "os_version=" + String.format("%1s", osVersion)
    }

    private fun userAgent(): String {
        // The order is os, os_version, device_model, device_maker, app_id, app_name, app_version,
        // and each pair ends in a semicolon; for example "os=Android" is sent as "os=android;".
        val userAgent =
            "${osHeader()};${osVersionHeader()};${deviceModelHeader()};${deviceMakerHeader()};" +
                    "${appIdHeader()};${appNameHeader()};${appVersionHeader()};"
        // Locale.ROOT keeps the lowercasing independent of the device language, for example the
        // Turkish dotted and dotless i.
        // Characters that are not allowed in an HTTP header value, such as non-ASCII letters,
        // are left out.
        return userAgent.lowercase(Locale.ROOT).filter { it == '\t' || it in ' '..'~' }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value with the same name already on the request, rather than
        // adding a second one.
        val request = chain.request()
            .newBuilder()
            .header("Accept", "application/vnd.events.relationship; version=2.0.0")
            .header("User-Agent", userAgent())
            .build()

        return chain.proceed(request)
    }

    companion object
}
