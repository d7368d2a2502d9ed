/*
 * Holds the same identifying fields as ChatAnswerProperties but no message or times. Position may
 * be null.
 */
package com.project.vivareal.pojos

import com.project.vivareal.core.enums.ChatSubjectType

data class ChatOpenProperties(
    val listingId: String,
    val publisherId: String,
    val position: Int?,
    val unreadMessages: Int,
    val subject: ChatSubjectType
)
