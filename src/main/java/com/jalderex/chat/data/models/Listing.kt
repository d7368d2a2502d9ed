package com.jalderex.chat.data.models

/**
 * The listing a chat is about, as stored on the chat.
 */
data class Listing(val price: Double?, val title: String?, val address: String?, val imageUrl: String?)
