/*
 * Binds a group's title row: setup wraps the title in a SearchHeaderModel for the data-binding
 * layout and applies it at once.
 */
package com.project.vivareal.core.ui.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.databinding.AdapterSearchResultHeaderBinding;
import com.project.vivareal.pojos.SearchHeaderModel;

/**
 * The title row of a group of search suggestions.
 */
public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

    private final AdapterSearchResultHeaderBinding binding;

    public SearchHeaderViewHolder(AdapterSearchResultHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setup(String title) {
        binding.setModel(new SearchHeaderModel(title));
        // Applied immediately so a reused header never shows its old title for a frame.
        binding.executePendingBindings();
    }
}
