/*
 * Builds and shows a snackbar whose content is a custom view holding a message and an icon. show
 * calls make, which finds a parent container from the given view, inflates the content layout,
 * fills in the text and icon, and wraps the result. show then clears the background, adds bottom
 * padding and displays the snackbar.
 */
package com.project.vivareal.core.ui.views.snackbar

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.project.vivareal.core.R

class IconifiedSnackbar (parent: ViewGroup, content: IconifiedSnackbarView) : BaseTransientBottomBar<IconifiedSnackbar>(
    parent,
    content,
    content
) {
    companion object {
        private fun make(view: View?, message: String, icon: Drawable?): IconifiedSnackbar {
            // If no parent container is found, make throws IllegalArgumentException before
            // anything is inflated.
            val parent: ViewGroup = view.findSuitableParent() ?: throw IllegalArgumentException()
            // The cast needs layout_snackbar's root to be an IconifiedSnackbarView, and that one
            // object is passed to the base class as both the content and the content callback.
            val customView: IconifiedSnackbarView = LayoutInflater.from(view?.context)
                .inflate(R.layout.layout_snackbar, parent, false) as IconifiedSnackbarView

            val mMessageView: TextView? = customView.findViewById(R.id.snack_message)
            val mIconView: ImageView? = customView.findViewById(R.id.snack_icon)

            mMessageView?.text = message
            mIconView?.setImageDrawable(icon)

            return IconifiedSnackbar(parent, customView)
        }

        fun show(view: View?, message: String, icon: Drawable?) {
            val snackbar = make(view, message, icon)

            // The background and padding change only when the view has a context; the 120 is in
            // pixels and leaves space below the content.
            view?.context?.let {
                snackbar.view.setBackgroundColor(ContextCompat.getColor(it, android.R.color.transparent))
                snackbar.view.setPadding(0, 0, 0, 120)
            }

            snackbar.show()
        }
    }
}
