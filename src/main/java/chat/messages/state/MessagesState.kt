/*
 * Loading, Idle and Empty carry no data, Previous and New each carry an item list, and Error
 * carries a cause, display text and retry callback.
 */
package chat.messages.state

import app.chat.common.base.BaseState
import com.jalderex.chat.features.messages.ui.models.BaseMessageItem

sealed class MessagesState : BaseState() {
    object Loading : MessagesState()
    object Idle : MessagesState()
    object Empty : MessagesState()
    data class Previous(val messages: List<BaseMessageItem>) : MessagesState()
    data class New(val messages: List<BaseMessageItem>) : MessagesState()
    data class Error(val error: Throwable, val message: String, val callback: () -> Unit) : MessagesState()
}
