/*
 * The constructor inflates similar_listings_view into this vertical LinearLayout and looks up the
 * title and cards views once, so that layout must hold both ids. setProperties then builds the
 * whole row: one similar_listing_card per property, each with a new SimilarListingViewModel that
 * supplies its address and drives its save toggle. The recommender type and version are only
 * stored and read back here; nothing in this class sends them anywhere.
 */
package com.project.vivareal.core.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.Navigation;
import com.project.vivareal.core.ui.viewModels.SimilarListingViewModel;
import com.project.vivareal.pojos.Property;

import java.util.List;

/**
 * A titled, horizontally scrolling row of small listing cards; a tap opens the listing page with
 * the screen it was shown on as source. The recommender type and version name the
 * recommendation shown.
 */
public class SimilarListingsView extends LinearLayout {

    private final TextView titleView;
    private final LinearLayout cardsView;
    private String recommenderType;
    private String recommenderVersion;

    public SimilarListingsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become direct children of this LinearLayout,
        // and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.similar_listings_view, this, true);
        titleView = findViewById(R.id.similar_listings_title);
        cardsView = findViewById(R.id.similar_listings_cards);
    }

    public void setRecommenderType(String recommenderType) {
        this.recommenderType = recommenderType;
    }

    public void setRecommenderVersion(String recommenderVersion) {
        this.recommenderVersion = recommenderVersion;
    }

    public String getRecommenderType() {
        return recommenderType;
    }

    public String getRecommenderVersion() {
        return recommenderVersion;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBackgroundColorForViews(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * One card per property, priced for rent when the business is "RENTA", else for sale. Its
     * SimilarListingViewModel gives the address and the save toggle (login first when logged out).
     */
    public void setProperties(List<Property> properties, String businessId, String screen) {
        // Clearing first makes each call replace the row rather than append to it, so calling
        // again with a new list refreshes it; an empty list leaves only the title.
        cardsView.removeAllViews();
        // Only the exact text "RENTA" means rent; any other id, null included, prices the card for
        // sale, and calling equals on the literal keeps a null id from throwing.
        boolean isSale = !"RENTA".equals(businessId);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Property property : properties) {
            // attachToRoot is false so the card gets layout params from cardsView but joins it
            // only through addView at the end of the loop.
            View card = inflater.inflate(R.layout.similar_listing_card, cardsView, false);
            ((TextView) card.findViewById(R.id.similar_listing_title)).setText(property.getMainTitle(getContext()));
            ((TextView) card.findViewById(R.id.similar_listing_price)).setText(property.getPriceValue(isSale));
            // A new model per card, built from the same business id and screen as the whole row;
            // the click listener below keeps a reference to it as long as the card exists.
            SimilarListingViewModel model = new SimilarListingViewModel(getContext(), property, businessId, screen);
            ((TextView) card.findViewById(R.id.similar_listing_address)).setText(model.getAddressText());
            CompoundButton save = card.findViewById(R.id.similar_listing_save);
            // Checked state and visibility are read once, when the card is built; a later change
            // in saved state shows here only when setProperties runs again or the model updates
            // the toggle itself.
            save.setChecked(model.isSavePropertyChecked());
            save.setVisibility(model.getSavePropertyButtonVisibility());
            // The method reference makes the model's savePropertyButtonClickListener the toggle's
            // OnClickListener, so it receives the toggle as its view argument.
            save.setOnClickListener(model::savePropertyButtonClickListener);
            // The lambda captures this iteration's property, so each card opens its own listing;
            // the screen argument becomes the listing page's source.
            card.setOnClickListener(v -> getContext().startActivity(Navigation.Companion.navPDP(property, screen)));
            cardsView.addView(card);
        }
    }
}
