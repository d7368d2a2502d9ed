/*
 * Fragment that builds its MessagesViewModel, binds the chat list to it and signs in before the
 * first load. Drawing is driven by the view model's LiveData: Data refills the shared items list,
 * and Error shows a retry button bound to the action that failed. Views are found through an id
 * cache that releaseResources empties.
 */
package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter2
import app.base.BaseFragment2
import app.chat.errors.ActiveErrorConsumer
import app.chat.errors.Presenter
import app.chat.state.ChatState
import app.chat.utils.UiUtils
import chat.messages.viewmodel.MessagesViewModel
import com.jalderex.chat.Chat
import com.jalderex.chat.R
import com.jalderex.chat.features.chats.ui.models.ChatItem
import com.jalderex.chat.features.messages.ui.MessagesFragment

/**
 * The hub user's chats. It signs the user in to the chat backend with the token argument, then
 * lists the chats; a chat opens its messages in the same container.
 */
class ChatsFragment : BaseFragment2(), BaseAdapter2.ItemMarker<ChatItem> {

    /**
     * Set in initialize; bindViews observes it, so initialize has to run first.
     */
    private lateinit var viewModel: MessagesViewModel
    /**
     * The adapter is built on this list instance, so render refills it in place and then notifies
     * the adapter.
     */
    private val items = mutableListOf<ChatItem>()
    /**
     * Found views by id. releaseResources empties it so that views of an old hierarchy are not
     * reused.
     */
    private val viewCache = HashMap<Int, View?>()

    private val hubId get() = getArgument(ARG_HUB_ID) as String

    override fun initialize() {
        // ViewModelProvider calls create only when this fragment has no MessagesViewModel yet, so
        // the model and its Presenter survive configuration changes.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    MessagesViewModel(requireActivity().application, Presenter(null, null)) as T
        }
        viewModel = ViewModelProvider(this, factory)[MessagesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_chats, container, false)

    override fun bindViews() {
        (findCachedViewById(R.id.chatsRecyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ChatListAdapter(items, this@ChatsFragment)
        }
        // Bound to the view lifecycle, so the observer goes away with the view and a rebuilt view
        // does not stack a second observer.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { render(it) }
        signIn()
    }

    override fun releaseResources() {
        viewCache.clear()
    }

    /**
     * getOrPut does not keep a null result, so an id missing from the view, or asked for before
     * the view exists, is searched again on the next call.
     */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }

    override fun onItemClick(item: ChatItem) {
        // Swaps this fragment's own container for the chat's messages; the back stack entry brings
        // the list back when the user presses back.
        parentFragmentManager.beginTransaction()
                .replace((requireView().parent as View).id, MessagesFragment.newInstance(item.id, hubId))
                .addToBackStack(null)
                .commit()
    }

    private fun signIn() {
        Chat.signIn(getArgument(ARG_TOKEN) as String, { viewModel.loadMessages(hubId) }) {
            ActiveErrorConsumer(hubId).accept(it)
            // postValue accepts any thread; the retry action carried in the state calls signIn
            // again.
            viewModel.stateLiveData.postValue(ChatState.Error(it, it.localizedMessage) { signIn() })
        }
    }

    private fun render(state: ChatState) {
        // The empty view shows only for Completed and is hidden for every other state.
        UiUtils.setVisible(findCachedViewById(R.id.emptyView)!!, state is ChatState.Completed)
        when (state) {
            is ChatState.Data -> {
                items.clear()
                // Entries of other types are dropped.
                items.addAll(state.message.filterIsInstance<ChatItem>())
                (findCachedViewById(R.id.chatsRecyclerView) as RecyclerView).adapter?.notifyDataSetChanged()
            }
            is ChatState.Error -> {
                UiUtils.setVisible(findCachedViewById(R.id.errorViewGroup)!!, true)
                findCachedViewById(R.id.retryButton)!!.setOnClickListener(ErrorRetryClickListener(this, state.callback))
            }
            else -> Unit
        }
    }

    companion object {
        private const val ARG_HUB_ID = "hubId"
        private const val ARG_TOKEN = "token"

        fun newInstance(hubId: String, token: String) = ChatsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_HUB_ID, hubId)
                putString(ARG_TOKEN, token)
            }
        }
    }
}
