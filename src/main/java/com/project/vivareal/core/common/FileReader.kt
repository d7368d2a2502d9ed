/*
 * Loads the bundled station list by opening a raw resource, wrapping it in a reader and letting
 * Gson parse the JSON array into PublicTransport objects.
 */
package com.project.vivareal.core.common

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.project.vivareal.core.R
import com.project.vivareal.pojos.PublicTransport

/**
 * Data files shipped with the app.
 */
object FileReader {

    /**
     * The subway and train stations of res/raw/public_transports.json.
     */
    fun getPublicTransports(context: Context): List<PublicTransport> =
        context.resources.openRawResource(R.raw.public_transports).reader().use {
            // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
            // PublicTransport items instead of untyped maps. The use block closes the reader even
            // when parsing throws.
            Gson().fromJson(it, object : TypeToken<List<PublicTransport>>() {}.type)
        }
}
