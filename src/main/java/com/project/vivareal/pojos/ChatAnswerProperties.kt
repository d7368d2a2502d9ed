/*
 * Immutable value with listing, publisher, unread count, subject, the message and its time.
 * Position, lastMessage and lastTime may be null.
 */
package com.project.vivareal.pojos

import com.project.vivareal.core.enums.ChatSubjectType

data class ChatAnswerProperties(
    val listingId: String,
    val publisherId: String,
    val position: Int?,
    val unreadMessages: Int,
    val subject: ChatSubjectType,
    val message: String,
    val time: Long,
    val lastMessage: String?,
    val lastTime: Long?
)
