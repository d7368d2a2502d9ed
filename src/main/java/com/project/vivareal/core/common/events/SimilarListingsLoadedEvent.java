/*
 * Event pairing a source listing with its similar listings, both kept by reference. Because
 * properties is an ArrayList rather than a List, receivers can pass it straight to APIs that take
 * ArrayList, such as Navigation.navPromotion.
 */
package com.project.vivareal.core.common.events;

import com.project.vivareal.pojos.Property;

import java.util.ArrayList;

/**
 * Listings similar to one listing.
 */
public class SimilarListingsLoadedEvent {
    private final Property property;
    private final ArrayList<Property> properties;

    public SimilarListingsLoadedEvent(Property property, ArrayList<Property> properties) {
        this.property = property;
        this.properties = properties;
    }

    public Property getProperty() {
        return property;
    }

    public ArrayList<Property> getProperties() {
        return properties;
    }
}
