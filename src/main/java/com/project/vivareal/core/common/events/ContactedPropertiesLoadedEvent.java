/*
 * Event carrying the contacted listings. The list is kept and returned by reference, so sender and
 * receivers share the same instance.
 */
package com.project.vivareal.core.common.events;

import com.project.vivareal.pojos.Property;

import java.util.List;

/**
 * The listings the user contacted, as just synced.
 */
public class ContactedPropertiesLoadedEvent {
    private final List<Property> properties;

    public ContactedPropertiesLoadedEvent(List<Property> properties) {
        this.properties = properties;
    }

    public List<Property> getProperties() {
        return properties;
    }
}
