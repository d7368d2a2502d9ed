/*
 * Holds the recommendations row of the result list. The whole row is one SimilarListingsView, and
 * binding passes it the recommender's type and version, then the listings with the result page as
 * the screen.
 */
package com.project.vivareal.core.ui.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.project.vivareal.core.enums.Screen;
import com.project.vivareal.core.ui.views.SimilarListingsView;
import com.project.vivareal.pojos.Property;

import java.util.List;

/**
 * The row of recommended listings near the top of the result list.
 */
public class RecommendationsViewHolder extends RecyclerView.ViewHolder {

    private final SimilarListingsView listingsView;

    public RecommendationsViewHolder(SimilarListingsView listingsView) {
        super(listingsView);
        this.listingsView = listingsView;
    }

    /**
     * Type and version are set before setProperties, so the view already has them when the
     * listings arrive.
     */
    public void bind(List<Property> recommendations, String businessId, String recommenderType, String recommenderVersion) {
        listingsView.setRecommenderType(recommenderType);
        listingsView.setRecommenderVersion(recommenderVersion);
        listingsView.setProperties(recommendations, businessId, Screen.RESULT_PAGE.getValue());
    }
}
