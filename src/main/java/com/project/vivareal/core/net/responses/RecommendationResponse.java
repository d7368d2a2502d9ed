/*
 * Wraps each recommended listing in an immutable Recommendation whose only state is the Property
 * passed to its constructor.
 */
package com.project.vivareal.core.net.responses;

import com.project.vivareal.pojos.Property;

/**
 * A recommender's answer; each recommendation carries one listing.
 */
public class RecommendationResponse {

    public static class Recommendation {

        private final Property listing;

        public Recommendation(Property listing) {
            this.listing = listing;
        }

        public Property getListing() {
            return listing;
        }
    }
}
