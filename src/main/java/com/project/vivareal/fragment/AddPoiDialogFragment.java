/*
 * Shows a dialog for naming a user point of interest. newInstance packs the POI and its list
 * position into arguments, and onCreate reads them back with the maximum name length.
 * onCreateDialog fills the address and name views, and the fragment watches its own name input to
 * keep the character counter current. The positive button stores the typed name in the POI and
 * passes the POI and position to the listener, which is either set through
 * setPositiveButtonClickListener or taken from the host activity in onAttach.
 */
package com.project.vivareal.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.project.vivareal.R;
import com.project.vivareal.core.ui.activities.TrackableActionBarActivity;
import com.project.vivareal.pojos.UserPOI;

public class AddPoiDialogFragment extends DialogFragment implements TextWatcher {
    private static final String EXTRA_POSITION = "AddPoiDialogFragment.EXTRA_POSITION";
    private static final String KEY_POI_EXTRA = "com.project.vivareal.core.model.UserPOI";
    public TextView addressText;
    public EditText nameInput;
    public TextView lettersCountText;
    public int nameMaxLength;
    public OnPositiveButtonClickListener positiveButtonListener;
    public int poiPosition;
    public UserPOI userPoi;

    public interface OnPositiveButtonClickListener {
        void onSavePoiConfirmed(UserPOI userPOI, int i);
    }

    public static AddPoiDialogFragment newInstance(UserPOI userPOI, int position) {
        AddPoiDialogFragment fragment = new AddPoiDialogFragment();
        Bundle extras = new Bundle();
        extras.putParcelable(KEY_POI_EXTRA, userPOI);
        extras.putInt(EXTRA_POSITION, position);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host is adopted as listener only when it is a TrackableActionBarActivity and no
        // listener was set already; other hosts leave the field as it was.
        if (this.positiveButtonListener == null && (context instanceof TrackableActionBarActivity)) {
            try {
                this.positiveButtonListener = (OnPositiveButtonClickListener) context;
            } catch (ClassCastException e) {
                // Rethrown with the host class name, so the crash message names the activity that
                // lacks the interface.
                throw new ClassCastException(context.getClass().getSimpleName() + " must implement OnPositiveButtonClickListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment has to be created through
        // newInstance.
        this.userPoi = (UserPOI) getArguments().getParcelable(KEY_POI_EXTRA);
        this.poiPosition = getArguments().getInt(EXTRA_POSITION);
        this.nameMaxLength = getResources().getInteger(R.integer.poi_name_max_length);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getActivity(), R.layout.fragment_add_poi, null);
        this.addressText = (TextView) dialogView.findViewById(R.id.poi_address);
        this.nameInput = (EditText) dialogView.findViewById(R.id.poi_name);
        this.lettersCountText = (TextView) dialogView.findViewById(R.id.letters_count);
        // For example, a POI whose address is null or "" shows its place type's title string
        // instead.
        if (this.userPoi.getAddress() == null || this.userPoi.getAddress().isEmpty()) {
            this.addressText.setText(this.userPoi.getPlaceType().titleResId);
        } else {
            this.addressText.setText(this.userPoi.getAddress());
        }
        this.nameInput.setText(this.userPoi.getName());
        // The counter starts from the prefilled name: a 4-character name gives the format
        // arguments 4 and nameMaxLength.
        this.lettersCountText.setText(getString(R.string.letters_count, new Object[]{Integer.valueOf(this.nameInput.getText().length()), Integer.valueOf(this.nameMaxLength)}));
        // Registered after setText, so prefilling the name does not trigger onTextChanged.
        this.nameInput.addTextChangedListener(this);
        return new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle).setView(dialogView).setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Names of 0 or 1 characters get an inline error; for example, "A" is rejected,
                // while "AB" is stored in the POI and then passed to the listener with its
                // position.
                if (AddPoiDialogFragment.this.nameInput.getText().length() <= 1) {
                    AddPoiDialogFragment.this.nameInput.setError(AddPoiDialogFragment.this.getString(R.string.error_invalid_name));
                    return;
                }
                AddPoiDialogFragment.this.userPoi.setName(AddPoiDialogFragment.this.nameInput.getText().toString());
                AddPoiDialogFragment.this.positiveButtonListener.onSavePoiConfirmed(AddPoiDialogFragment.this.userPoi, AddPoiDialogFragment.this.poiPosition);
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
    }

    public void setPositiveButtonClickListener(OnPositiveButtonClickListener listener) {
        this.positiveButtonListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the error set by the positive button and updates the counter with the
        // new length.
        this.nameInput.setError(null);
        this.lettersCountText.setText(getString(R.string.letters_count, new Object[]{Integer.valueOf(s.length()), Integer.valueOf(this.nameMaxLength)}));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
