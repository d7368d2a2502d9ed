/*
 * Runs one chat screen through Chat. The newest page loads when the views are bound, and a live
 * listener then appends later messages. Scrolling to the top pulls older pages until a short page
 * marks the history complete. Every change goes through render, which changes the items list the
 * adapter shows in place and notifies the adapter; a section row stays before the first message of
 * each day. Subscriptions are held in loading, previous and disposables, and releaseResources ends
 * them all and clears the view cache.
 */
package com.jalderex.chat.features.messages.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment2
import app.chat.anim.MessagesAdapter
import app.chat.anim.SectionCallback
import app.chat.errors.InteractErrorConsumer
import app.chat.errors.MessagesErrorConsumer
import app.chat.errors.PreviousErrorConsumer
import app.chat.errors.SendErrorConsumer
import app.chat.utils.UiUtils
import chat.messages.state.MessagesState
import com.google.firebase.firestore.DocumentSnapshot
import com.jalderex.chat.Chat
import com.jalderex.chat.R
import com.jalderex.chat.features.messages.ui.models.BaseMessageItem
import com.jalderex.chat.features.messages.ui.models.MessageItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.TimeZone

/**
 * One chat's messages, oldest first, with a section row opening each day; hubId tells the user's
 * own messages from the other side's. It shows the newest page, then each message as it arrives
 * (New) and the page before when scrolled to the top (Previous); it sends the typed message and
 * marks the chat read for the user when opened.
 */
class MessagesFragment : BaseFragment2() {

    /**
     * Shared with MessagesAdapter; render changes it in place and notifies the adapter, so the
     * list object must never be replaced.
     */
    private val items = mutableListOf<BaseMessageItem>()
    /**
     * Cleared on release so a recreated view is looked up again. getOrPut does not keep a null
     * result, so a missing view is searched again on the next call.
     */
    private val viewCache = HashMap<Int, View?>()
    /**
     * The newest-page request; previous guards the older-page request on its own.
     */
    private var loading: Disposable? = null
    private var previous: Disposable? = null
    private val disposables = CompositeDisposable()
    // Set once a page came back short: there is nothing older to load
    private var complete = false

    val chatId get() = getArgument(ARG_CHAT_ID) as String
    private val hubId get() = getArgument(ARG_HUB_ID) as String

    override fun initialize() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_messages, container, false)

    override fun bindViews() {
        (findCachedViewById(R.id.messagesRecyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MessagesAdapter(items)
            addOnScrollListener(SectionCallback(this@MessagesFragment))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires only on an upward scroll that has reached the top, so older messages
                    // load only when the user pulls past the start.
                    if (dy < 0 && !recyclerView.canScrollVertically(-1)) loadPrevious()
                }
            })
        }
        findCachedViewById(R.id.sendButton)!!.setOnClickListener { send() }
        load()
        // Marks the chat read as soon as the views are bound; a failure goes to
        // InteractErrorConsumer and is not retried.
        disposables.add(Chat.read(chatId, hubId).subscribe({}, InteractErrorConsumer(hubId)))
    }

    override fun releaseResources() {
        loading?.dispose()
        previous?.dispose()
        // The live listener is in disposables, so clearing them stops Firestore from pushing to a
        // released view.
        disposables.clear()
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }

    private fun load() {
        render(MessagesState.Loading)
        // Cleared before the request, so a retry from the error view starts empty, and render
        // treats its result as the first page.
        items.clear()
        loading = Chat.messages(chatId)
                .doOnError(MessagesErrorConsumer)
                .subscribe({
                    // A page shorter than PAGE (20) means nothing older exists. For example, 7
                    // messages set complete and stop loadPrevious.
                    complete = it.size < Chat.PAGE
                    render(if (it.isEmpty()) MessagesState.Empty else MessagesState.Previous(sections(it)))
                    // The listener starts only after the first page is shown, so newest() is the
                    // last shown message; an empty chat listens from the epoch.
                    listen()
                }, { render(MessagesState.Error(it, it.localizedMessage.orEmpty()) { load() }) })
    }

    // Messages written after the newest one shown
    private fun listen() {
        // Each snapshot delivers every match since the subscribe time, so filtering against the
        // current newest keeps only the messages not yet shown.
        disposables.add(Chat.newMessages(chatId, newest()).subscribe({ messages ->
            val arrived = messages.filter { it.getDate("date")?.after(newest()) == true }
            // Passing the last shown row lets sections skip the day row when a new message falls
            // on the same day.
            if (arrived.isNotEmpty()) render(MessagesState.New(sections(arrived, items.lastOrNull())))
        }, MessagesErrorConsumer))
    }

    /**
     * The last row is the newest because rows are kept oldest first; an empty list gives Date(0).
     */
    private fun newest() = items.lastOrNull()?.date ?: Date(0)

    private fun loadPrevious() {
        // With nothing shown there is no date to page back from.
        val oldest = items.firstOrNull()?.date ?: return
        // Skips while a request is in flight or once the history is complete. A finished Single's
        // observer marks itself disposed, which lets the next call through.
        if (complete || previous?.isDisposed == false) return
        // The first row may be a section row, but it carries its first message's date, so
        // endBefore still leaves out the messages already shown.
        previous = Chat.messages(chatId, oldest).subscribe({
            complete = it.size < Chat.PAGE
            if (it.isNotEmpty()) render(MessagesState.Previous(sections(it)))
        }, PreviousErrorConsumer(hubId))
    }

    private fun send() {
        val input = findCachedViewById(R.id.messageInput) as EditText
        val text = input.text.toString().trim()
        // Blank or whitespace-only input sends nothing.
        if (text.isEmpty()) return
        // The input clears only after Firestore confirms the write, so a failed send keeps the
        // text.
        disposables.add(Chat.send(chatId, hubId, text).subscribe({ input.text.clear() }, SendErrorConsumer(hubId, text)))
    }

    // after: the row the new ones follow, if any
    private fun sections(messages: List<DocumentSnapshot>, after: BaseMessageItem? = null): List<BaseMessageItem> {
        val rows = mutableListOf<BaseMessageItem>()
        messages.forEach {
            // Messages without a date are dropped.
            val date = it.getDate("date") ?: return@forEach
            val last = rows.lastOrNull() ?: after
            // A section row opens whenever the day differs from the row before, or from after for
            // the first message. Messages at 10:00 and 18:00 on day 1 and at 09:00 on day 2 give a
            // day-1 row, two messages, a day-2 row and one message.
            if (last == null || dayOf(last.date) != dayOf(date)) rows.add(BaseMessageItem(date))
            // A message counts as the user's own when its sender equals hubId.
            rows.add(MessageItem(it.getString("text") ?: "", date, it.getString("sender") == hubId))
        }
        return rows
    }

    // Days since the epoch in the device's time zone: equal for two dates of the same calendar day
    private fun dayOf(date: Date) = (date.time + TimeZone.getDefault().getOffset(date.time)) / DateUtils.DAY_IN_MILLIS

    private fun render(state: MessagesState) {
        // Both views are toggled on every render, so any other state hides the error view and the
        // empty view.
        UiUtils.setVisible(findCachedViewById(R.id.errorViewGroup)!!, state is MessagesState.Error)
        UiUtils.setVisible(findCachedViewById(R.id.emptyView)!!, state is MessagesState.Empty)
        when (state) {
            is MessagesState.Previous -> {
                // An empty list means this is the first page, which scrolls to the bottom; later
                // pages keep in view the row that was at the top.
                val first = items.isEmpty()
                // The shown first day goes on from the older page: its section row moves up
                if (!first && dayOf(items[0].date) == dayOf(state.messages.last().date)) items.removeAt(0)
                items.addAll(0, state.messages)
                (findCachedViewById(R.id.messagesRecyclerView) as RecyclerView).apply {
                    // Everything is refreshed because rows were inserted at the front and the old
                    // first row may be gone.
                    adapter?.notifyDataSetChanged()
                    // Scrolling to state.messages.size lands on the row that was first before the
                    // insert; inserting 21 rows scrolls to index 21.
                    scrollToPosition(if (first) items.size - 1 else state.messages.size)
                }
            }
            is MessagesState.New -> {
                items.addAll(state.messages)
                (findCachedViewById(R.id.messagesRecyclerView) as RecyclerView).apply {
                    // Only the appended range is notified, starting at the old size: with 30 rows
                    // and 3 new ones, positions 30 to 32.
                    adapter?.notifyItemRangeInserted(items.size - state.messages.size, state.messages.size)
                    // Always jumps to the newest row, even if the user had scrolled up.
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

        /**
         * The only way to supply chatId and hubId, which the getters read back from the arguments.
         */
        fun newInstance(chatId: String, hubId: String) = MessagesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CHAT_ID, chatId)
                putString(ARG_HUB_ID, hubId)
            }
        }
    }
}
