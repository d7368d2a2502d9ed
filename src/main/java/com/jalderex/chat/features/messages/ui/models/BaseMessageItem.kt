package com.jalderex.chat.features.messages.ui.models

import java.util.Date

/**
 * A row of the messages list; on its own it is the section that opens the day of date.
 */
open class BaseMessageItem(val date: Date)
