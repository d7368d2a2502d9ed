package com.jalderex.chat.features.messages.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment2
import app.chat.anim.MessagesAdapter
import app.chat.anim.SectionCallback
import app.chat.errors.MessagesErrorConsumer
import app.chat.utils.UiUtils
import chat.messages.state.MessagesState
import com.google.firebase.firestore.DocumentSnapshot
import com.jalderex.chat.Chat
import com.jalderex.chat.R
import com.jalderex.chat.features.messages.ui.models.BaseMessageItem
import com.jalderex.chat.features.messages.ui.models.MessageItem
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.TimeZone

/**
 * One chat's messages, oldest first, with a section row opening each day; hubId tells the user's
 * own messages from the other side's.
 */
class MessagesFragment : BaseFragment2() {

    private val items = mutableListOf<BaseMessageItem>()
    private val viewCache = HashMap<Int, View?>()
    private var loading: Disposable? = null

    override fun initialize() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_messages, container, false)

    override fun bindViews() {
        (findCachedViewById(R.id.messagesRecyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MessagesAdapter(items)
            addOnScrollListener(SectionCallback(this@MessagesFragment))
        }
        load()
    }

    override fun releaseResources() {
        loading?.dispose()
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }

    private fun load() {
        render(MessagesState.Loading)
        loading = Chat.messages(getArgument(ARG_CHAT_ID) as String)
                .doOnError(MessagesErrorConsumer)
                .subscribe({ render(if (it.isEmpty()) MessagesState.Empty else MessagesState.Previous(sections(it))) },
                        { render(MessagesState.Error(it, it.localizedMessage.orEmpty()) { load() }) })
    }

    private fun sections(messages: List<DocumentSnapshot>): List<BaseMessageItem> {
        val hubId = getArgument(ARG_HUB_ID) as String
        val rows = mutableListOf<BaseMessageItem>()
        messages.forEach {
            val date = it.getDate("date") ?: return@forEach
            val last = rows.lastOrNull()
            if (last == null || dayOf(last.date) != dayOf(date)) rows.add(BaseMessageItem(date))
            rows.add(MessageItem(it.getString("text") ?: "", date, it.getString("sender") == hubId))
        }
        return rows
    }

    // Days since the epoch in the device's time zone: equal for two dates of the same calendar day
    private fun dayOf(date: Date) = (date.time + TimeZone.getDefault().getOffset(date.time)) / DateUtils.DAY_IN_MILLIS

    private fun render(state: MessagesState) {
        UiUtils.setVisible(findCachedViewById(R.id.errorViewGroup)!!, state is MessagesState.Error)
        UiUtils.setVisible(findCachedViewById(R.id.emptyView)!!, state is MessagesState.Empty)
        when (state) {
            is MessagesState.Previous -> {
                items.clear()
                items.addAll(state.messages)
                (findCachedViewById(R.id.messagesRecyclerView) as RecyclerView).apply {
                    adapter?.notifyDataSetChanged()
                    scrollToPosition(items.size - 1)
                }
            }
            is MessagesState.Error -> findCachedViewById(R.id.retryButton)!!.setOnClickListener { state.callback() }
            else -> Unit
        }
    }

    companion object {
        private const val ARG_CHAT_ID = "chatId"
        private const val ARG_HUB_ID = "hubId"

        fun newInstance(chatId: String, hubId: String) = MessagesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CHAT_ID, chatId)
                putString(ARG_HUB_ID, hubId)
            }
        }
    }
}
