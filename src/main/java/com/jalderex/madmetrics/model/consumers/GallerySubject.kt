/*
 * Gallery media kinds with the values they send, equal to the constant names.
 */
package com.jalderex.madmetrics.model.consumers

enum class GallerySubject(val value: String) {
    PHOTO("PHOTO"),
    VIDEO("VIDEO")
}
