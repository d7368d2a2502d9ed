/*
 * A fragment whose view is just the fragment_contacted_appointments layout with one button; all
 * the work happens in AppointmentActivity, started through its companion with this fragment's
 * context.
 */
package com.project.vivareal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.project.vivareal.R;
import com.project.vivareal.propertyDetails.AppointmentActivity;

/**
 * The contacted screen's visits tab: opens the user's visits (the scheduler) in AppointmentActivity.
 */
public class AppointmentsContactedPropertiesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacted_appointments, container, false);
        // requireContext() runs at click time, while the fragment is attached; it throws if the
        // fragment has no context at that moment.
        view.findViewById(R.id.contacted_appointments_button).setOnClickListener(v -> AppointmentActivity.Companion.startActivity(requireContext()));
        return view;
    }
}
