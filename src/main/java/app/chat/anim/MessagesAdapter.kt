/*
 * Adapts a mixed list of messages and section entries to RecyclerView with three view types. Each
 * type inflates a layout that the ChatTheme style may override, with a built-in default. Both
 * message types use MessageItemViewHolder, and sections use MessageSectionViewHolder.
 */
package app.chat.anim

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter2
import app.chat.common.base.BaseViewHolder
import com.jalderex.chat.R
import com.jalderex.chat.features.messages.ui.models.BaseMessageItem
import com.jalderex.chat.features.messages.ui.models.MessageItem

class MessagesAdapter(items: MutableList<BaseMessageItem>) : BaseAdapter2<BaseViewHolder<BaseMessageItem>, BaseMessageItem>(items, null) {

    /**
     * A MessageItem with isMine true gives TYPE_MINE (0), and any other MessageItem gives
     * TYPE_OTHER (1). Any non-message item gives TYPE_SECTION (2).
     */
    override fun getItemViewType(position: Int) =
            if (items[position] is MessageItem) {
                if ((items[position] as MessageItem).isMine)
                    TYPE_MINE
                else
                    TYPE_OTHER
            } else TYPE_SECTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseMessageItem> {
        // getResourceId falls back to the passed default layout when the style leaves an attribute
        // unset.
        val styledAttributes =
                parent.context.obtainStyledAttributes(R.style.ChatTheme, R.styleable.ChatTheme_Layouts)

        // The cast relies on getItemViewType pairing each holder with the item kind it binds.
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            TYPE_MINE -> MessageItemViewHolder(parent.inflateView(
                    styledAttributes.getResourceId(R.styleable.ChatTheme_Layouts_chatLayoutItemMessageMine,
                            R.layout.item_message_mine)))
            TYPE_OTHER -> MessageItemViewHolder(parent.inflateView(
                    styledAttributes.getResourceId(R.styleable.ChatTheme_Layouts_chatLayoutItemMessageOther,
                            R.layout.item_message_other)))
            else -> {
                MessageSectionViewHolder(parent.inflateView(
                        styledAttributes.getResourceId(R.styleable.ChatTheme_Layouts_chatLayoutItemMessageSection,
                                R.layout.item_message_section)))
            }
        } as BaseViewHolder<BaseMessageItem>
    }

    /**
     * attachToRoot is false because RecyclerView attaches rows itself, while the parent still
     * resolves layout params.
     */
    private fun ViewGroup.inflateView(@LayoutRes layout: Int): View =
            LayoutInflater.from(context).inflate(layout, this, false)

    private companion object {
        const val TYPE_MINE = 0
        const val TYPE_OTHER = 1
        const val TYPE_SECTION = 2
    }
}
