package com.project.vivareal.core.common

import android.net.Uri

/**
 * Reads links handed to the screens.
 */
class UriHandler {

    /**
     * Every value of the query parameter key in uri, in order; empty when it has none.
     */
    fun getQueryParameters(uri: String, key: String): List<String> = Uri.parse(uri).getQueryParameters(key)
}
