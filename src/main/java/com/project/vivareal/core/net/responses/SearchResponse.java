/*
 * Adapts one page of a paginated search to the result list's shape: the constructor maps the
 * page's listings to properties once, and every count is read either from that mapped list or from
 * the search total.
 */
package com.project.vivareal.core.net.responses;

import com.jalderex.core.domain.entity.listing.PaginatedSearch;
import com.project.vivareal.core.enums.ListingType;
import com.project.vivareal.core.npv.ListingPropertyMapper;
import com.project.vivareal.pojos.Property;

import java.util.Collections;
import java.util.List;

/**
 * A page of the search as the result list reads it: the page's listings as properties, with the
 * search's counts. The paginated search holds no nearby, expanded or mixed results, so those
 * counts are 0 and the mix is empty.
 */
public class SearchResponse {

    private final List<Property> listings;
    private final int listingsCount;

    public SearchResponse(PaginatedSearch paginatedSearch) {
        this.listings = ListingPropertyMapper.INSTANCE.toPropertyList(paginatedSearch.getListings());
        Integer totalCount = paginatedSearch.getTotalCount();
        // The total may be missing; then the count falls back to this page's size, e.g. 20 mapped
        // listings with a null total give 20.
        this.listingsCount = totalCount != null ? totalCount : listings.size();
    }

    public List<Property> getListings() {
        return listings;
    }

    public List<Property> getMix() {
        return Collections.emptyList();
    }

    public int getListingsCount() {
        return listingsCount;
    }

    /**
     * The developments among this page's listings.
     */
    public int getDevelopmentCount() {
        int count = 0;
        for (Property property : listings) {
            // equals is called on the constant, so a property whose listing type is null is never
            // counted and cannot throw.
            if (ListingType.DEVELOPMENT.type.equals(property.getListingType())) {
                count++;
            }
        }
        return count;
    }

    public int getNearbyCount() {
        return 0;
    }

    public int getExpansionCount() {
        return 0;
    }

    public int getMixCount() {
        // Always 0 here, since getMix returns an empty list.
        return getMix().size();
    }
}
