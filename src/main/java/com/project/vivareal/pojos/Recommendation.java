/*
 * Read-only holder: no constructor or setters are shown, so every field stays null unless set from
 * outside these methods, and the getters hand back the stored references.
 */
package com.project.vivareal.pojos;

import java.util.List;

/**
 * A recommender's answer: its name, the listings it recommends (each a recommendation with a
 * listing) or, at the top level, its recommendations.
 */
public class Recommendation {
    private String recommender;
    private List<Recommendation> recommendations;
    private ListingPublisher listing;

    public String getRecommender() {
        return recommender;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public ListingPublisher getListing() {
        return listing;
    }
}
