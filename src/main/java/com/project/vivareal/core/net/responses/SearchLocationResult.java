/*
 * Immutable holder for location suggestion groups; the list is stored as given, not copied, so
 * callers see the same instance and order.
 */
package com.project.vivareal.core.net.responses;

import com.project.vivareal.pojos.SearchLocationList;

import java.util.List;

/**
 * Location suggestions, one list per level group (city, neighborhood, street).
 */
public class SearchLocationResult {

    private final List<SearchLocationList> groups;

    public SearchLocationResult(List<SearchLocationList> groups) {
        this.groups = groups;
    }

    public List<SearchLocationList> getGroups() {
        return groups;
    }
}
