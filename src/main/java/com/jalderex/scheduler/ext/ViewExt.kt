/*
 * View helpers for the scheduler screens: toggling visibility, and showing errors either through
 * the host or with a Snackbar.
 */
package com.jalderex.scheduler.ext

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.jalderex.R
import com.jalderex.scheduler.Scheduler

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Hands the error to the host's listener; when it returns null (or no listener is set) a
 * Snackbar shows it here, with a retry action when there is a callback.
 */
fun View.showError(message: String, callback: (() -> Unit)?) {
    // The listener is asked first. A non-null answer means it handled the error, and no Snackbar
    // is shown.
    if (Scheduler.listener?.onError(message, callback) == null) {
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
            // Tapping the action calls the callback, and the Snackbar then closes.
            if (callback != null) setAction(R.string.scheduler_retry) { callback.invoke() }
        }.show()
    }
}
