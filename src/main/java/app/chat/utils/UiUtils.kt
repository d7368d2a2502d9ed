/*
 * UI helpers: filling image URL templates, formatting times and dates in device formats or as
 * short day labels, and switching views between VISIBLE and GONE.
 */
package app.chat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object UiUtils {

    // Fills the {action}, {width} and {height} placeholders of an image URL template
    fun formatImageUrl(url: String, action: String, width: Int, height: Int): String {
        // Every occurrence of each placeholder is replaced; a URL without placeholders is returned
        // unchanged.
        return url.replace("{action}", action)
                .replace("{width}", width.toString())
                .replace("{height}", height.toString())
    }

    /**
     * Follows the context's 12- or 24-hour setting; returns an empty string if no formatter comes
     * back.
     */
    fun formatTime(date: Date, context: Context): String =
            android.text.format.DateFormat.getTimeFormat(context)?.format(date) ?: ""

    fun formatDate(date: Date, context: Context): String =
            android.text.format.DateFormat.getDateFormat(context)?.format(date) ?: ""

    @SuppressLint("SimpleDateFormat")
    fun formatDayLabel(date: Date): String {
        // Today gives "hoje" and one day back gives "ontem". Dates after the first day of this
        // year, at the current time of day, give lowercase day and short month; older dates give
        // dd/MM/yyyy.
        return when {
            DateUtils.isToday(date.time) -> "hoje"
            DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> "ontem"
            else -> {
                val nextYear = Calendar.getInstance().apply { set(Calendar.DAY_OF_YEAR, 1) }
                if (date.after(nextYear.time))
                    SimpleDateFormat("dd MMM").format(date).lowercase()
                else
                    SimpleDateFormat("dd/MM/yyyy").format(date)
            }
        }
    }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE


}
