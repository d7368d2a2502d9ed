/*
 * Event carrying the favourite listings. The list is kept and returned by reference, so sender and
 * receivers share the same instance.
 */
package com.project.vivareal.core.common.events;

import com.project.vivareal.pojos.Property;

import java.util.List;

/**
 * The user's favourite listings, as just synced.
 */
public class SavedPropertiesLoadedEvent {
    private final List<Property> properties;

    public SavedPropertiesLoadedEvent(List<Property> properties) {
        this.properties = properties;
    }

    public List<Property> getProperties() {
        return properties;
    }
}
