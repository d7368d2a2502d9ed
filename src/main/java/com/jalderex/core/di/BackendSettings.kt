/*
 * Resolves API base URLs and other backend settings from a class-path properties file. The file is
 * loaded once, on first use. System properties can override the host and each setting.
 */
package com.jalderex.core.di

import java.util.Properties

/**
 * Base URLs of the app's APIs, read from backend.properties on the class path. A `{host}` in a URL
 * is the system property backend.host when set, else the file's host entry.
 */
object BackendSettings {

    private val properties: Properties by lazy {
        Properties().apply {
            // When the resource is missing, the Properties stay empty and every url lookup fails
            // with the requireNotNull message.
            BackendSettings::class.java.getResourceAsStream("/backend.properties")?.use { load(it) }
        }
    }

    /**
     * The keys that url expects to find in the file; nothing in this object checks the file
     * against them.
     */
    val urlNames = listOf(
        "account_url", "user_interest_url", "aldo_url", "glue_url", "gandalf_url", "glossary_url",
        "filter_rules_url", "firebase_public_storage", "casio_url", "delete_account_url"
    )

    fun url(name: String): String {
        val host = System.getProperty("backend.host") ?: properties.getProperty("host")
        return requireNotNull(properties.getProperty(name)) { "No $name in backend.properties" }
            .replace("{host}", host.trimEnd('/'))
    }

    /**
     * Any other setting of the file, such as the API key; a system property of the same name,
     * with "backend." before it, takes its place. Empty when neither is set.
     */
    fun setting(name: String): String =
        System.getProperty("backend.$name") ?: properties.getProperty(name).orEmpty()
}
