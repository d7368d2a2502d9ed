/*
 * Dialog fragment built from resource ids and two callbacks held as constructor properties; the
 * title is skipped when no id is given.
 */
package com.project.vivareal.core.ui.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A yes/no dialog; the positive button runs actionOnClick, and the negative button or a cancel
 * runs actionCancel.
 */
class CustomAlertDialog(
    private val titleResId: Int? = null,
    private val messageResId: Int,
    private val positiveActionResId: Int,
    private val negativeActionResId: Int,
    private val actionOnClick: () -> Unit,
    private val actionCancel: () -> Unit
) : DialogFragment() {

    /**
     * Built fresh on each call from the stored resource ids, with each button simply invoking its
     * stored lambda.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .apply { titleResId?.let { setTitle(it) } }
            .setMessage(messageResId)
            .setPositiveButton(positiveActionResId) { _, _ -> actionOnClick() }
            .setNegativeButton(negativeActionResId) { _, _ -> actionCancel() }
            .create()

    /**
     * A back press or outside tap lands here rather than on the negative button, so actionCancel
     * runs in both cases.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        actionCancel()
    }
}
