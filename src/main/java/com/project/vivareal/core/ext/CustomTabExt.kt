/*
 * Opens a URL string in a custom tab with default styling; Uri.parse does no validation, and a
 * null context skips the launch silently.
 */
package com.project.vivareal.core.ext

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens this URL in a custom tab. With no context nothing opens.
 */
fun String.launchInCustomTab(context: Context?) {
    context?.let { CustomTabsIntent.Builder().build().launchUrl(it, Uri.parse(this)) }
}
