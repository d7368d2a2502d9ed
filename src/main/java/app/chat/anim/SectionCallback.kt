/*
 * Scroll listener that drives the floating day label of MessagesFragment. Each vertical scroll
 * step rewrites the label from the first visible row and restarts one shared delayed hide task.
 */
package app.chat.anim

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.utils.UiUtils
import com.jalderex.chat.R
import com.jalderex.chat.features.messages.ui.MessagesFragment
import com.jalderex.chat.features.messages.ui.models.BaseMessageItem

/**
 * While the messages scroll, the host's section label shows the day of the top row; it slides away
 * once the scrolling has been still for HIDE_DELAY.
 */
class SectionCallback(@JvmField val host: MessagesFragment) : RecyclerView.OnScrollListener() {

    private val hide = SectionHideRunnable(this)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val label = host.findCachedViewById(R.id.sectionView) as? TextView
        // RecyclerView also calls onScrolled with dy 0 after a layout pass; skipping that call
        // stops a relayout from popping the label up.
        if (dy == 0 || position == RecyclerView.NO_POSITION || label == null) return
        val item = (recyclerView.adapter as MessagesAdapter).items[position] as BaseMessageItem
        label.text = UiUtils.formatDayLabel(item.date)
        label.clearAnimation()
        UiUtils.setVisible(label, true)
        // Removing the task before posting it keeps only one hide pending, so the label goes 1500
        // ms after the last scroll step, not the first.
        label.removeCallbacks(hide)
        label.postDelayed(hide, HIDE_DELAY)
    }

    private companion object {
        const val HIDE_DELAY = 1500L
    }
}
