/*
 * Card holder that wires its click handlers once in the constructor and reads the current listing
 * from a field that bind replaces on every recycle. A tap on the card opens the listing page with
 * the source, the save checkbox defers to the favourite listener, and bind fills the texts from
 * the bound property but the saved state from a separate saved copy.
 */
package com.project.vivareal.core.ui.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.R;
import com.project.vivareal.core.adapters.PropertyListAdapter;
import com.project.vivareal.core.common.FavoriteClickListener;
import com.project.vivareal.core.common.Navigation;
import com.project.vivareal.pojos.Pagination;
import com.project.vivareal.pojos.Property;

/**
 * A listing's card: title, price, address, facts and the favourite button. A tap opens the
 * listing page.
 */
public class PropertyItemHolder extends RecyclerView.ViewHolder {

    private final FavoriteClickListener favoriteClickListener;
    private final TextView titleView;
    private final TextView priceView;
    private final TextView addressView;
    private final TextView factsView;
    private final TextView distanceView;
    private final CheckBox saveButton;
    private final boolean showDistance;
    /**
     * Null until the first bind; both click handlers check it, so taps before binding do nothing.
     */
    private Property property;

    public PropertyItemHolder(View itemView, FragmentActivity activity, PropertyListAdapter adapter, String source,
                              boolean showDistance, Pagination pagination, FavoriteClickListener listener) {
        super(itemView);
        this.favoriteClickListener = listener;
        this.showDistance = showDistance;
        titleView = itemView.findViewById(R.id.property_card_title);
        priceView = itemView.findViewById(R.id.property_card_price);
        addressView = itemView.findViewById(R.id.property_card_address);
        factsView = itemView.findViewById(R.id.property_card_facts);
        distanceView = itemView.findViewById(R.id.property_card_distance);
        saveButton = itemView.findViewById(R.id.property_card_save);
        itemView.setOnClickListener(v -> {
            if (property != null) {
                activity.startActivity(Navigation.Companion.navPDP(property, source));
            }
        });
        saveButton.setOnClickListener(v -> {
            // The button shows the saved state, which changes only when the favourite is done.
            saveButton.setChecked(property != null && property.isSaved());
            // Without a listener the tap only resets the checkbox to the saved state.
            if (property != null && favoriteClickListener != null) {
                favoriteClickListener.onFavoriteClick(v, property);
            }
        });
    }

    /**
     * The rent is shown when the search is for rent ("RENTA"), else the sale price.
     */
    public void bind(Property property, Property saved, String businessId, String[] distances,
                     Pagination pagination, PropertyListAdapter adapter) {
        this.property = property;
        android.content.Context context = itemView.getContext();
        titleView.setText(property.isDevelopmentUnit() ? property.getDevelopmentMainTitle(context) : property.getMainTitle(context));
        // equals is called on the literal, so a null business id counts as sale.
        boolean isSale = !"RENTA".equals(businessId);
        // The price appears only when visible and positive for the chosen business; otherwise the
        // consult-price label is shown, e.g. for a hidden price or a price of 0.
        priceView.setText(property.getPriceVisible() && property.getDoublePriceValue(isSale) > 0
                ? property.getPriceValue(isSale) : context.getString(R.string.label_consult_price));
        addressView.setText(property.getNeighborhoodAndCity());
        // Developments show the lower end of their area range, other listings their single area.
        factsView.setText(context.getString(R.string.property_card_facts, property.isDevelopmentUnit()
                        ? property.getAreaFrom() : property.getArea(), property.getRoomsText(),
                property.getBathroomsText(), property.getGaragesText()));
        // Distances show only when this holder was built to show them and some were passed; only
        // the first entry is shown.
        boolean hasDistance = showDistance && distances != null;
        distanceView.setVisibility(hasDistance ? View.VISIBLE : View.GONE);
        distanceView.setText(hasDistance ? distances[0] : null);
        // The checkbox reflects the saved copy, not the bound property, so a favourite stored
        // elsewhere still shows as checked.
        saveButton.setChecked(saved.isSaved());
    }

    public Property getProperty() {
        return property;
    }

    /**
     * The card runs no animation of its own, so there is nothing to restart when it comes back
     * on screen.
     */
    public void restartAnimationIfNecessary() {
    }
}
