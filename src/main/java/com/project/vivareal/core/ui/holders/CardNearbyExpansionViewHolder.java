/*
 * View holder that binds its data-binding layout to a fresh CardNearbyExpansionModel built from
 * the counts and click listener on every setup.
 */
package com.project.vivareal.core.ui.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.databinding.AdapterNearbyExpansionBinding;
import com.project.vivareal.core.ui.viewModels.CardNearbyExpansionModel;

/**
 * The card between the search's own listings and the nearby ones.
 */
public class CardNearbyExpansionViewHolder extends RecyclerView.ViewHolder {

    private final AdapterNearbyExpansionBinding binding;

    public CardNearbyExpansionViewHolder(AdapterNearbyExpansionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setup(int listingsCount, int mixCount, View.OnClickListener newSearchListener) {
        binding.setModel(new CardNearbyExpansionModel(listingsCount, mixCount, newSearchListener));
        // Applies the new model right away, so a recycled card never shows the previous bind for a
        // frame.
        binding.executePendingBindings();
    }
}
