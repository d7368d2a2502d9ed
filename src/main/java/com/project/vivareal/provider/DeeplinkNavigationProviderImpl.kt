/*
 * Routes an incoming view intent to Router. If its extras carry push-message keys, every extra is
 * forwarded as a string parameter. Otherwise the intent's data URL is reduced to a destination
 * name by path keywords and sent with the URL and, for product pages, an id.
 */
package com.project.vivareal.provider

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.project.vivareal.ext.extractId
import com.project.vivareal.util.deeplinking.Router

class DeeplinkNavigationProviderImpl : DeeplinkNavigationProvider {

    override fun canHandleUrl(action: String?): Boolean {
        return action == Intent.ACTION_VIEW
    }

    override fun navigateFromIntent(intent: Intent, context: Context) {
        val extras = intent.extras

        // Push extras win over the data URL, so a push intent that also has data is routed only by
        // its extras.
        if (canHandleBundle(extras)) {
            routeWithExtras(extras, intent, context)
        } else {
            routeUrl(intent.dataString, context)
        }
    }

    // Push messages carry these keys in their extras
    override fun canHandleBundle(extras: Bundle?): Boolean {
        extras?.keySet()?.forEach { key ->
            if (key == "google.message_id" || key == "collapse_key") return true
        }
        return false
    }

    fun routeUrl(url: String?, context: Context) {
        // A null URL becomes empty, matches no keyword and falls through to "home".
        Router(context).resolveIntents(buildRouteParams(url.orEmpty()))
    }

    fun routeWithExtras(extras: Bundle?, intent: Intent, context: Context) {
        val params = HashMap<String, String>()

        // getStringExtra yields null for non-String values, so such extras reach Router as empty
        // strings.
        extras?.keySet()?.forEach { key ->
            params[key] = intent.getStringExtra(key).orEmpty()
        }

        Router(context).resolveIntents(params)
    }

    fun buildRouteParams(url: String): Map<String, String?> {
        // The first matching keyword wins, and matching is by substring, so "/mapa" also gives
        // "map", and a URL with both "/favorites" and "/imovel" gives "favorites".
        val destination = when {
            url.contains("/map") -> "map"
            url.contains("/filter") -> "filter"
            url.contains("/discover") -> "discover"
            url.contains("/advertise") -> "advertise"
            url.contains("/favorites") -> "favorites"
            url.contains("/recommendations") -> "similarListings"
            url.contains("/imovel") -> "pdp"
            url.contains("/venda") ||
                url.contains("/aluguel") ||
                url.contains("/imoveis-lancamento") -> "resultPage"
            else -> "home"
        }
        // Only the "pdp" destination carries an id; every other destination sends null under "id".
        val id = if (destination == "pdp") {
            extractId(url)
        } else {
            null
        }

        return hashMapOf(
            "destination" to destination,
            "id" to id,
            "url" to url,
        )
    }

}
