/*
 * Fills one chat row from a ChatItem. Text fields are copied as they are, the time becomes a
 * relative label, an unread badge is shown or hidden, and the image URL template is sized and then
 * loaded with Glide. Each view is looked up with a safe call, so a layout that lacks one of the
 * ids just skips that field.
 */
package app.chat.ui

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseViewHolder
import app.chat.utils.UiUtils
import com.bumptech.glide.Glide
import com.jalderex.chat.R
import com.jalderex.chat.features.chats.ui.models.ChatItem
import java.text.SimpleDateFormat
import java.util.Calendar

class ChatItemViewHolder(itemView: View) : BaseViewHolder<ChatItem>(itemView) {

    override fun bind(item: ChatItem) {
        itemView.apply {
            findViewById<TextView>(R.id.priceView)?.apply {
                text = item.price
            }
            findViewById<TextView>(R.id.titleView)?.apply {
                text = item.title
            }
            findViewById<TextView>(R.id.senderView)?.apply {
                text = item.sender
            }
            findViewById<TextView>(R.id.addressView)?.apply {
                text = item.address
            }
            findViewById<TextView>(R.id.timeView)?.apply {
                // Today shows the clock time in the device's format, and one day back shows
                // "ontem". Otherwise a date after the first day of this year, at the current time
                // of day, shows day and short month; older dates use the locale's short date.
                text = when {
                    DateUtils.isToday(item.dateTime.time) -> UiUtils.formatTime(item.dateTime, itemView.context)
                    DateUtils.isToday(item.dateTime.time + DateUtils.DAY_IN_MILLIS) -> "ontem"
                    else -> {
                        val nextYear = Calendar.getInstance().apply { set(Calendar.DAY_OF_YEAR, 1) }
                        if (item.dateTime.after(nextYear.time))
                            SimpleDateFormat("dd MMM").format(item.dateTime).lowercase()
                        else
                            UiUtils.formatDate(item.dateTime, itemView.context)
                    }
                }
            }
            findViewById<TextView>(R.id.previewView)?.apply {
                text = item.preview
            }
            findViewById<TextView>(R.id.badgeView)?.apply {
                // The badge is shown only for a non-empty count above zero: "3" is visible, while
                // "0" and "" are hidden. "" never reaches parseInt because && short-circuits.
                visibility = if (item.unreadMessages.isNotEmpty() && Integer.parseInt(item.unreadMessages) > 0) View.VISIBLE else View.GONE
                text = item.unreadMessages
            }
            findViewById<ImageView>(R.id.imageView)?.apply {
                // Fills the URL template with action fit-in and a 500 by 500 size before loading.
                Glide.with(itemView)
                        .load(UiUtils.formatImageUrl(item.imageUrl, "fit-in", 500, 500))
                        .into(this)
            }
        }
    }
}
