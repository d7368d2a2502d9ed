/*
 * Binds one location suggestion. setup packs the location, whether its delete button shows, and
 * the click and delete listeners into a SearchItemModel for the data-binding layout. It then
 * applies the bindings at once, so a recycled row shows the new location straight away.
 */
package com.project.vivareal.core.ui.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.common.SearchListener;
import com.project.vivareal.core.databinding.AdapterSearchResultItemBinding;
import com.project.vivareal.pojos.SearchItemModel;
import com.project.vivareal.pojos.SearchLocation;

/**
 * A location row of the search suggestions, with its delete button when asked for.
 */
public class SearchItemViewHolder extends RecyclerView.ViewHolder {

    private final AdapterSearchResultItemBinding binding;

    public SearchItemViewHolder(AdapterSearchResultItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setup(SearchLocation location, boolean showBtnDelete, SearchListener.ClickListener clickListener,
                      SearchListener.DeleteListener deleteListener) {
        binding.setModel(new SearchItemModel(location, showBtnDelete, clickListener, deleteListener));
        binding.executePendingBindings();
    }
}
