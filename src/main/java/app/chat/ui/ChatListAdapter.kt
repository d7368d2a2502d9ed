/*
 * Creates chat rows whose layout the chat theme can replace and hands them to ChatItemViewHolder
 * for binding.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter2
import com.jalderex.chat.R
import com.jalderex.chat.features.chats.ui.models.ChatItem

class ChatListAdapter(items: List<ChatItem>, marker: BaseAdapter2.ItemMarker<ChatItem>)
    : BaseAdapter2<ChatItemViewHolder, ChatItem>(items, marker) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatItemViewHolder {
        // Reads chatLayoutItemChat from the ChatTheme style; when that attribute is unset,
        // item_chat is used.
        val layout = parent.context.obtainStyledAttributes(R.style.ChatTheme, R.styleable.ChatTheme_Layouts)
                .getResourceId(R.styleable.ChatTheme_Layouts_chatLayoutItemChat, R.layout.item_chat)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ChatItemViewHolder(view)
    }
}
