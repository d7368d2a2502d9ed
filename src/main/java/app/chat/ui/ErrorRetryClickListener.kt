/*
 * Click handler that hides the fragment's error group and then runs an optional retry action.
 */
package app.chat.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.utils.UiUtils
import com.jalderex.chat.R

class ErrorRetryClickListener(private val holder: ChatsFragment, private val onRetry: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(view: View) {
        val errorLayout = holder.findCachedViewById(R.id.errorViewGroup) as ConstraintLayout
        // GONE frees the group's layout space; with a null onRetry the click only hides it.
        UiUtils.setVisible(errorLayout, false)
        onRetry?.invoke()
    }
}
