/*
 * Stores a list of contacted properties under one Paper key. Each read gives a fresh list, and
 * changes persist only when the whole list is written back.
 */
package com.project.vivareal.database;

import android.text.TextUtils;

import com.project.vivareal.core.data.ContactedRepository;
import com.project.vivareal.pojos.Property;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class ContactedRepositoryImpl implements ContactedRepository {
    /**
     * Storage key for the contacted list.
     */
    private static String CONTACTED_KEY = "contected";

    @Override
    public void add(Property property) {
        // The list is built from storage, so it must be written back for the insert to persist.
        List<Property> contacted = getContactedProperties();
        // Entries are unique by property id, and a repeated add leaves the list unchanged.
        for (Property p : contacted) {
            if (TextUtils.equals(p.getPropertyId(), property.getPropertyId())) {
                // já contactada
                return;
            }
        }
        // Newest contacts go to index 0, so the list runs from most recent to oldest.
        contacted.add(0, property);
        Paper.book().write(CONTACTED_KEY, contacted);
    }

    @Override
    public void clear() {
        Paper.book().delete(CONTACTED_KEY);
    }

    @Override
    public Property findContactedByProperty(Property property) {
        List<Property> contacts = getContactedProperties();
        for (Property p : contacts) {
            if (TextUtils.equals(property.getPropertyId(), p.getPropertyId())) {
                // Returns the stored copy, which can carry data such as the contact date, not the
                // argument.
                return p;
            }
        }
        return null;
    }

    @Override
    public List<Property> getContactedProperties() {
        // A missing key yields an empty list, never null.
        return Paper.book().read(CONTACTED_KEY, new ArrayList<Property>());
    }

    @Override
    public void set(List<Property> contacteds) {
        // Replaces the whole list with no check for duplicates.
        Paper.book().write(CONTACTED_KEY, contacteds);
    }
}
