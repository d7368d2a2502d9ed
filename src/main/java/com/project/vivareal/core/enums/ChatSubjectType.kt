/*
 * Maps chat origins case-sensitively: NOTIFICATION to CHAT_BUTTON, LIST to MESSAGES_PAGE, EMAIL to
 * EMAIL, and anything else to UNKNOWN with an empty label.
 */
package com.project.vivareal.core.enums

enum class ChatSubjectType(val display: String) {
    CHAT_BUTTON("CHAT BUTTON"),
    MESSAGES_PAGE("MESSAGES PAGE"),

    EMAIL("EMAIL"),

    UNKNOWN("");

    companion object {
        fun valueFromOrigin(origin: String): ChatSubjectType {
            return when (origin) {
                "NOTIFICATION" -> CHAT_BUTTON
                "LIST" -> MESSAGES_PAGE

                "EMAIL" -> EMAIL
                else -> UNKNOWN
            }
        }
    }
}
