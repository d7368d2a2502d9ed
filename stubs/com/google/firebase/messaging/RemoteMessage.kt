// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message's bundle, read as its data map and its notification part.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    /** The payload's own key-value pairs; the transport's keys (google.*, gcm.*, from, ...) are not part of it. */
    val data: Map<String, String> by lazy {
        bundle.keySet()
            .filterNot { key -> RESERVED_PREFIXES.any { key.startsWith(it) } || key in RESERVED_KEYS }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()
    }

    /** Present when the bundle carries a title or a body for the notification part. */
    val notification: Notification? by lazy {
        val title = bundle.getString("gcm.n.title")
        val body = bundle.getString("gcm.n.body")
        if (title == null && body == null) null else Notification(title, body)
    }

    class Notification(val title: String?, val body: String?)

    class Builder(to: String) {
        private val bundle = Bundle().apply { putString("google.to", to) }

        fun addData(key: String, value: String?): Builder = apply { bundle.putString(key, value) }

        fun setData(data: Map<String, String>): Builder = apply {
            data.forEach { (key, value) -> bundle.putString(key, value) }
        }

        fun build(): RemoteMessage = RemoteMessage(Bundle(bundle))
    }

    private companion object {
        val RESERVED_PREFIXES = listOf("google.", "gcm.")
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
