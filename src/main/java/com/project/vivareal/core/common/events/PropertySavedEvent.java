/*
 * Event holding the single listing just saved, kept by reference in a final field and returned
 * unchanged.
 */
package com.project.vivareal.core.common.events;

import com.project.vivareal.pojos.Property;

/**
 * A listing was added to the favourites.
 */
public class PropertySavedEvent {
    private final Property property;

    public PropertySavedEvent(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }
}
