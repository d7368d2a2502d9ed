/*
 * Row holder for a day divider in the message list; bind writes the day label of the item's date
 * into the row's section text view.
 */
package app.chat.anim

import android.view.View
import android.widget.TextView
import app.chat.common.base.BaseViewHolder
import app.chat.utils.UiUtils
import com.jalderex.chat.R
import com.jalderex.chat.features.messages.ui.models.BaseMessageItem

class MessageSectionViewHolder(view: View) : BaseViewHolder<BaseMessageItem>(view) {

    override fun bind(data: BaseMessageItem) {
        // A layout without messageSectionView leaves the row blank instead of failing.
        itemView.findViewById<TextView>(R.id.messageSectionView)?.text = UiUtils.formatDayLabel(data.date)
    }
}
