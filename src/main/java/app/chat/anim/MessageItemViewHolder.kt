/*
 * Fills one message row from a MessageItem: the text goes into a link-detecting TextView and the
 * date, formatted by UiUtils.formatTime, into the time view.
 */
package app.chat.anim

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import app.chat.common.base.BaseViewHolder
import app.chat.utils.UiUtils
import com.jalderex.chat.R
import com.jalderex.chat.features.messages.ui.models.MessageItem

class MessageItemViewHolder(view: View) : BaseViewHolder<MessageItem>(view) {

    override fun bind(data: MessageItem) {
        itemView.apply {
            // Safe calls let a layout without either view id skip that field.
            findViewById<TextView>(R.id.messageView)?.apply {
                movementMethod = LinkMovementMethod.getInstance()
                autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES
                linksClickable = true
                // Assigned after autoLinkMask so the links are detected in this text.
                text = data.message
            }

            findViewById<TextView>(R.id.timeView)?.text = UiUtils.formatTime(data.date, context)
        }
    }
}
