/*
 * Closed set of chat screen states: idle, completed, a list of items, or an error that can carry a
 * retry callback.
 */
package app.chat.state

import app.base.BaseState

sealed class ChatState : BaseState() {

    object Idle : ChatState()
    object Completed : ChatState()
    data class Data(val message: List<Any>) : ChatState()
    data class Error(val error: Throwable? = null, val message: String? = null, val callback: (() -> Unit)?) : ChatState()
}
