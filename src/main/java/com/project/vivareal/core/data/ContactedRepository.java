/*
 * Contract for a device-side store of contacted listings that can be replaced in bulk and searched
 * for the stored entry matching a given listing.
 */
package com.project.vivareal.core.data;

import com.project.vivareal.pojos.Property;

import java.util.List;

/**
 * Listings the user has sent a lead to, kept on the device.
 */
public interface ContactedRepository {
    void add(Property property);

    void clear();

    Property findContactedByProperty(Property property);

    List<Property> getContactedProperties();

    void set(List<Property> contacteds);
}
