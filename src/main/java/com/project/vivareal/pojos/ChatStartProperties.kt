/*
 * Pairs a chat action with an optional message, which is null when omitted.
 */
package com.project.vivareal.pojos

import com.project.vivareal.core.enums.ChatActionType

data class ChatStartProperties(
    val action: ChatActionType,
    val message: String? = null
)
