package chat.messages.viewmodel

import android.app.Application
import app.base.BaseViewModel2
import app.chat.errors.MessagesComponent
import app.chat.errors.Presenter
import app.chat.state.ChatState
import app.chat.state.ChatState.Completed
import app.chat.state.ChatState.Error
import app.chat.state.ChatState.Idle
import app.chat.state.ChatState.Data
import com.jalderex.chat.features.chats.ui.models.ChatItem
import io.reactivex.functions.Consumer

class MessagesViewModel(application: Application,
                        private val dependencies: MessagesComponent) : BaseViewModel2<ChatState>(application) {

    fun loadMessages(chatId: String) {
        // The component must also implement Presenter; if it does not, this cast throws
        // ClassCastException.
        val presenter = dependencies as Presenter

        // Idle is posted on subscribe, so observers see it before any result or error.
        presenter.loadMessages(chatId)
                .doOnSubscribe(Consumer { stateLiveData.postValue(Idle) })
                .subscribe(Consumer {
                    // An empty result posts Completed instead of a Data with an empty list.
                    stateLiveData.postValue(if (it.isNotEmpty()) Data(it.map { ChatItem.from(it, chatId) })
                    else Completed)
                }, Consumer {
                    // The error state carries a retry callback that reloads the same chat
                    stateLiveData.postValue(Error(it, it.localizedMessage) { loadMessages(chatId) })
                })
    }

}
