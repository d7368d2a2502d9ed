/*
 * Read-only facts about the app and the device, as strings. Only appVersion may be null, so every
 * reader must handle its absence.
 */
package com.brimeria.analytics.domain.system

/**
 * Facts about the app and the device, sent with the analytics requests.
 */
internal interface SystemDataProvider {
    val osName: String
    val osVersion: String
    val deviceModel: String
    val packageName: String
    val appName: String
    val appVersion: String?
    val connectionType: String
    val totalMemoryGb: String
    val manufacturer: String
}
