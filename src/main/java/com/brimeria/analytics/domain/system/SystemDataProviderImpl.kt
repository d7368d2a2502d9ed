/*
 * Reads device, OS, app and network details from the Android framework for analytics. Every
 * property is a getter that recomputes its value on each read, so nothing is cached. The
 * Application context supplies the package name, label, package info and system services.
 */
package com.brimeria.analytics.domain.system

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import timber.log.Timber

internal class SystemDataProviderImpl(
    private val context: Application
) : SystemDataProvider {

    override val osName: String
        get() = "android"

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    override val deviceModel: String
        get() = Build.MODEL

    override val packageName: String
        get() = context.packageName

    override val appName: String
        get() {
            val appInfo = context.applicationInfo
            return appInfo.labelRes.let {
                // A labelRes of 0 means there is no string resource, so the plain label is used;
                // otherwise the resource is resolved through the context.
                if (it == 0) appInfo.nonLocalizedLabel.toString()
                else context.getString(it)
            }
        }

    @Suppress("DEPRECATION")
    override val appVersion: String?
        get() = try {
            // From API 33 the PackageInfoFlags overload is used, and older levels fall back to the
            // deprecated int-flag call. An unknown package yields "" rather than null, though
            // versionName itself can still be null.
            if (Build.VERSION.SDK_INT >= 33) {
                val flags = PackageManager.PackageInfoFlags.of(0)
                context.packageManager.getPackageInfo(context.packageName, flags).versionName
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    override val connectionType: String
        get() {
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // Handle API 23 (Android 6.0) and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // With no active network, or no capabilities for it, the result is "Unknown".
                    val network = connectivityManager.activeNetwork ?: return "Unknown"
                    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "Unknown"

                    // Transports are tested in this order, so a network that reports both Wi-Fi
                    // and cellular yields "WiFi".
                    return when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
                        else -> "Unknown"
                    }
                } else {
                    // Handle older versions through the deprecated network info
                    @Suppress("DEPRECATION")
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // Pre-M devices return the legacy type name, such as "WIFI" or "MOBILE", so
                    // the strings differ from the newer branch.
                    @Suppress("DEPRECATION")
                    return activeNetworkInfo?.typeName ?: "Unknown"
                }
            } catch (e: SecurityException) {
                // A SecurityException, for example when network-state permission is absent, is
                // logged and falls through to "Unknown".
                Timber.w(e)
            }
            return "Unknown"
        }

    override val totalMemoryGb: String
        get() {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // totalMem is in bytes, so dividing by 1024³ gives GiB as a Double string; for
            // example, 4294967296 bytes becomes "4.0".
            return (memoryInfo.totalMem.toDouble() / (1024 * 1024 * 1024)).toString()
        }

    override val manufacturer: String
        get() = Build.MANUFACTURER
}
