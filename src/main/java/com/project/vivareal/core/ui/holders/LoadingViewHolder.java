/*
 * Footer holder that only inflates the loading layout; it binds no data.
 */
package com.project.vivareal.core.ui.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.R;

/**
 * The last row while the next page loads.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(FragmentActivity activity, ViewGroup parent) {
        // Passing the parent gives the row the list's layout parameters without attaching it.
        super(LayoutInflater.from(activity).inflate(R.layout.property_list_loading, parent, false));
    }
}
