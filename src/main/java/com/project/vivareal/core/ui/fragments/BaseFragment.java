/*
 * Base fragment that inflates whichever layout resource a subclass returns from getLayout.
 */
package com.project.vivareal.core.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment showing the layout it names.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager; the container only supplies
        // layout parameters.
        return inflater.inflate(getLayout(), container, false);
    }
}
