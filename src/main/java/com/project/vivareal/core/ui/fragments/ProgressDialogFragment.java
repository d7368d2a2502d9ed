/*
 * Non-cancelable progress dialog whose title and message travel in the fragment's arguments, so
 * they survive recreation; newInstance is the way to build it.
 */
package com.project.vivareal.core.ui.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A blocking progress dialog with an optional title and a message.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static final String DIALOG_TAG = "ProgressDialogFragment";

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public static ProgressDialogFragment newInstance(String title, String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        // Neither a back press nor an outside tap can dismiss it; only code can.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        // Read back from the arguments each time the dialog is built, so a recreated fragment
        // shows the same texts.
        dialog.setTitle(requireArguments().getString(ARG_TITLE));
        dialog.setMessage(requireArguments().getString(ARG_MESSAGE));
        // Indeterminate, so it spins with no progress value to update.
        dialog.setIndeterminate(true);
        return dialog;
    }
}
