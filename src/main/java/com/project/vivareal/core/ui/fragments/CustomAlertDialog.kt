package com.project.vivareal.core.ui.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A yes/no dialog; the positive button runs actionOnClick, and the negative button or a cancel
 * runs actionCancel. The framework recreates it (after a rotation or a process restart) with no
 * arguments, so without its message and actions: that copy closes at once.
 */
class CustomAlertDialog(
    private val titleResId: Int? = null,
    private val messageResId: Int = 0,
    private val positiveActionResId: Int = 0,
    private val negativeActionResId: Int = 0,
    private val actionOnClick: () -> Unit = {},
    private val actionCancel: () -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (messageResId == 0) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .apply { titleResId?.let { setTitle(it) } }
            .setMessage(messageResId)
            .setPositiveButton(positiveActionResId) { _, _ -> actionOnClick() }
            .setNegativeButton(negativeActionResId) { _, _ -> actionCancel() }
            .create()

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        actionCancel()
    }
}
