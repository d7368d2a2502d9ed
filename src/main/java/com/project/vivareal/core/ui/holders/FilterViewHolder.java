/*
 * Card holder whose filter button forwards the origin string to the hosting activity.
 */
package com.project.vivareal.core.ui.holders;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.R;
import com.project.vivareal.core.mainlist.MainListFragment;

/**
 * A card with a button that opens the host's filter, telling it which card asked (origin).
 */
public class FilterViewHolder extends RecyclerView.ViewHolder {

    public FilterViewHolder(View itemView, FragmentActivity activity, String origin) {
        super(itemView);
        // The origin is captured once here, so every click on this holder reports the same card.
        itemView.findViewById(R.id.filter_button).setOnClickListener(v -> {
            // Hosts that don't implement MainListFragmentListeners are ignored, and the button
            // then does nothing.
            if (activity instanceof MainListFragment.MainListFragmentListeners) {
                ((MainListFragment.MainListFragmentListeners) activity).onFilterClicked(origin);
            }
        });
    }
}
