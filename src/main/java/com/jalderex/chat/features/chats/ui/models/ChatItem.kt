/*
 * A display row for one chat, built from a Firestore chat document. Every field becomes a non-null
 * string or date: missing fields give empty strings and a missing date gives the epoch, so the
 * list never has to handle nulls.
 */
package com.jalderex.chat.features.chats.ui.models

import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date

data class ChatItem(val id: String,
                    val price: String,
                    val title: String,
                    val sender: String,
                    val address: String,
                    val dateTime: Date,
                    val preview: String,
                    val unreadMessages: String,
                    val imageUrl: String) {

    companion object {

        /**
         * chatId is the reading user's id: the sender is the other member, and the unread count is
         * the reader's own.
         */
        fun from(chat: DocumentSnapshot, chatId: String): ChatItem {
            // A missing or non-map names field gives an empty map, and so an empty sender.
            val names = chat.get("names") as? Map<*, *> ?: emptyMap<String, String>()
            // Dotted names read nested fields. Price keeps the stored number's toString, so 1500.0
            // shows as "1500.0". Unread is read as a Number and shown as a whole count, so 3.0
            // becomes "3".
            return ChatItem(chat.id,
                    chat.get("listing.price")?.toString() ?: "",
                    chat.getString("listing.title") ?: "",
                    names.filterKeys { it != chatId }.values.firstOrNull()?.toString() ?: "",
                    chat.getString("listing.address") ?: "",
                    chat.getDate("date") ?: Date(0),
                    chat.getString("preview") ?: "",
                    (chat.get("unread.$chatId") as? Number)?.toLong()?.toString() ?: "",
                    chat.getString("listing.image") ?: "")
        }
    }
}
