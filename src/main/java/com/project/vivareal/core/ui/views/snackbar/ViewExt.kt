/*
 * A single extension function that climbs the parent chain of a possibly null view one parent at a
 * time, returning at once on the first CoordinatorLayout or content frame it meets.
 */
package com.project.vivareal.core.ui.views.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The nearest CoordinatorLayout above this view, else the window's content frame, else the
 * outermost FrameLayout on the way up; null when there is none.
 */
internal fun View?.findSuitableParent(): ViewGroup? {
    var view = this
    var fallback: ViewGroup? = null
    while (view != null) {
        if (view is CoordinatorLayout) {
            return view
        }
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            }
            // Overwritten at every FrameLayout passed, so the one kept is the highest up; a
            // CoordinatorLayout or the content frame found further up still wins over it.
            fallback = view
        }
        // A parent that isn't a View, as at the root of the hierarchy, ends the loop; a null
        // receiver skips the loop and returns null at once.
        view = view.parent as? View
    }
    return fallback
}
