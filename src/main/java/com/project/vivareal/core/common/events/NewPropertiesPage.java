/*
 * Event carrying the properties of one more result page. The list is stored and returned as
 * passed, so whoever appends it shares the sender's instance.
 */
package com.project.vivareal.core.common.events;

import com.project.vivareal.pojos.Property;

import java.util.List;

/**
 * A further page of the result list arrived.
 */
public class NewPropertiesPage {
    private final List<Property> properties;

    public NewPropertiesPage(List<Property> properties) {
        this.properties = properties;
    }

    public List<Property> getProperties() {
        return properties;
    }
}
