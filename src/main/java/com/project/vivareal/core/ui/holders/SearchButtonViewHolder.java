/*
 * Binds the expand row of a suggestion group. setup wraps the expander's text and the click
 * listener in a SearchButtonModel for the data-binding layout to read, then applies the bindings
 * at once.
 */
package com.project.vivareal.core.ui.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.databinding.AdapterSearchResultButtonMoreBinding;
import com.project.vivareal.core.ui.views.ButtonExpander;
import com.project.vivareal.pojos.SearchButtonModel;

/**
 * The "more" row that expands a collapsed group of search suggestions.
 */
public class SearchButtonViewHolder extends RecyclerView.ViewHolder {

    private final AdapterSearchResultButtonMoreBinding binding;

    public SearchButtonViewHolder(AdapterSearchResultButtonMoreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setup(ButtonExpander buttonExpander, View.OnClickListener clickListener) {
        binding.setModel(new SearchButtonModel(buttonExpander.getText(), clickListener));
        // Applying the bindings immediately keeps a recycled row from showing its previous model
        // until the next frame.
        binding.executePendingBindings();
    }
}
