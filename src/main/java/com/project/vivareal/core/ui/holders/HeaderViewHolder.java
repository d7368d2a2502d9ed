/*
 * Header row inflated from its own layout; the constructor wires the sort button once, and bind
 * only updates the count text.
 */
package com.project.vivareal.core.ui.holders;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.R;
import com.project.vivareal.core.ui.fragments.SortDialogFragment;

/**
 * The list's first row: how many listings the search found, and the button that opens the sort
 * dialog.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public static final String SORT_DIALOG_TAG = "sortDialog";

    private final TextView countView;

    public HeaderViewHolder(FragmentActivity activity) {
        // Inflated without a parent, so the root's XML layout parameters are not applied until the
        // list attaches the row.
        super(LayoutInflater.from(activity).inflate(R.layout.property_list_header, null, false));
        countView = itemView.findViewById(R.id.list_header_count);
        itemView.findViewById(R.id.list_header_sort).setOnClickListener(v ->
                new SortDialogFragment().show(activity.getFragmentManager(), SORT_DIALOG_TAG));
    }

    /**
     * Until the first page arrives the count is not known, so a loading text is shown instead.
     */
    public void bind(int listings, int loaded, boolean loading) {
        // Once any listing has loaded, or loading has stopped, the total is shown even when it is
        // 0.
        if (loading && loaded == 0) {
            countView.setText(R.string.list_header_loading);
        } else {
            // The plural form follows the total and the number fills the format, e.g. 1 gives the
            // singular and 250 the plural.
            countView.setText(itemView.getResources().getQuantityString(R.plurals.list_header_count, listings, listings));
        }
    }
}
