/*
 * Shows a dialog of sort options with the stored property sort already selected. On OK it saves
 * the sort code for the chosen button, or clears it for no sorting. It then posts a sticky
 * SortAppliedEvent and dismisses the dialog. Because the event is sticky, subscribers that
 * register after it is posted still receive the latest one.
 */
package com.project.vivareal.core.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.SystemPreferences;
import com.project.vivareal.core.common.events.SortAppliedEvent;

import de.greenrobot.event.EventBus;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SortDialogFragment extends DialogFragment {
    private RadioGroup mRadioGroup;

    /**
     * The preferences are resolved through Koin lazily, on first getValue.
     */
    private Lazy<SystemPreferences> systemPreferencesLazy = KoinJavaComponent.inject(SystemPreferences.class);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // The layout is inflated with no parent because the dialog supplies the container in
        // setContentView.
        @SuppressLint("InflateParams") final View view = View.inflate(getActivity(), R.layout.dialog_sort, null);

        mRadioGroup = (RadioGroup) view.findViewById(R.id.dialog_sort_group);

        // The preferences are fetched once and captured by the OK listener below.
        final SystemPreferences preferenceClient = systemPreferencesLazy.getValue();
        int currentSort = preferenceClient.getPropertySort();

        // These codes are the same ones the OK listener saves for each button. A stored value
        // outside these four leaves no button checked.
        switch (currentSort) {
            case 1009:
                mRadioGroup.check(R.id.dialog_sort_radio_button_higher_price);
                break;
            case 1002:
                mRadioGroup.check(R.id.dialog_sort_radio_button_lower_price);
                break;
            case 1008:
                mRadioGroup.check(R.id.dialog_sort_radio_button_recent);
                break;
            case -1:
                mRadioGroup.check(R.id.dialog_sort_radio_button_no_sorting);
                break;
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.setTitle(R.string.sort_by);
        dialog.setContentView(view);

        view.findViewById(R.id.dialog_sort_btn_ok).setOnClickListener(v -> {

            // If no button is checked, this is -1 and matches no branch. Nothing is saved, but the
            // event is still posted.
            int radio = mRadioGroup.getCheckedRadioButtonId();

            if (radio == R.id.dialog_sort_radio_button_no_sorting) {
                preferenceClient.clearPropertySort();
            } else if (radio == R.id.dialog_sort_radio_button_higher_price) {
                preferenceClient.savePropertySort(1009);
            } else if (radio == R.id.dialog_sort_radio_button_lower_price) {
                preferenceClient.savePropertySort(1002);
            } else if (radio == R.id.dialog_sort_radio_button_recent) {
                preferenceClient.savePropertySort(1008);
            }

            // The event is posted after the preference has been written, so a subscriber that
            // reacts to it reads the new sort.
            EventBus.getDefault().postSticky(new SortAppliedEvent());

            dismiss();
        });

        return dialog;
    }
}
