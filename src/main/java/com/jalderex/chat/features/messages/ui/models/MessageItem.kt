/*
 * A chat message row holding its text, its date and whether it is the user's own.
 */
package com.jalderex.chat.features.messages.ui.models

import java.util.Date

class MessageItem(val message: String, date: Date, val isMine: Boolean) : BaseMessageItem(date)
