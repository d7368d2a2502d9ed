/*
 * Serves as the content view of the iconified snackbar. It inflates its own layout into itself
 * and, as the content callback, does nothing when asked to animate in or out.
 */
package com.project.vivareal.core.ui.views.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.project.vivareal.core.R

class IconifiedSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_snackbar, this, true)
        clipToPadding = false
    }
}
