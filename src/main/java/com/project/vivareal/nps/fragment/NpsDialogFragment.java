/*
 * Bottom-sheet dialog that lets the user pick a score from the nps_list spinner and reports the
 * choice to the host. The host Context must implement NpsDialogFragmentHandler; onAttach stores it
 * as handler. The two buttons call its onNegativeButton or onPositiveButton, then dismiss. Send
 * stays disabled while the spinner is on its first entry, so a score is parsed only from a later
 * entry.
 */
package com.project.vivareal.nps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.project.vivareal.R;
import com.project.vivareal.nps.NpsDialogFragmentHandler;
import com.project.vivareal.pojos.Nps;

public class NpsDialogFragment extends BottomSheetDialogFragment {

    public Button btnCancel;
    public Button btnSend;
    public NpsDialogFragmentHandler handler;

    public static Button getBtnSend(NpsDialogFragment npsDialogFragment) {
        return npsDialogFragment.btnSend;
    }

    public static NpsDialogFragmentHandler getHandler(NpsDialogFragment npsDialogFragment) {
        return npsDialogFragment.handler;
    }

    public static NpsDialogFragment newInstance() {
        return new NpsDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host lacks the callback interface, so the click handlers
        // can call handler without a null check.
        if (context instanceof NpsDialogFragmentHandler) {
            handler = (NpsDialogFragmentHandler) context;
        } else {
            throw new RuntimeException("NpsDialogFragmentHandler not implemented in context");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container passed in is not used for layout parameters.
        View view = View.inflate(getActivity(), R.layout.fragment_nps_dialog, null);

        final Spinner spinner = (Spinner) view.findViewById(R.id.sp_nps);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.nps_list, R.layout.default_simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.default_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is a non-score entry and blocks sending. Any other position turns
                // Send back on, and the isEnabled check skips a redundant call. The listener reads
                // btnSend through getBtnSend at callback time, after btnSend has been assigned
                // below.
                if (position == 0) {
                    getBtnSend(NpsDialogFragment.this).setEnabled(false);
                } else if (!getBtnSend(NpsDialogFragment.this).isEnabled()) {
                    getBtnSend(NpsDialogFragment.this).setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHandler(NpsDialogFragment.this).onNegativeButton();
                dismiss();
            }
        });

        btnSend = (Button) view.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nps nps = new Nps();
                // The selected entry must be an integer string: an entry "7" gives score 7, while
                // a non-numeric entry throws NumberFormatException. Only the score is set on the
                // new Nps.
                nps.setScore(Integer.parseInt((String)spinner.getSelectedItem()));
                getHandler(NpsDialogFragment.this).onPositiveButton(nps);
                dismiss();
            }
        });

        return view;
    }

    /**
     * Delegates unchanged to the base show.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
