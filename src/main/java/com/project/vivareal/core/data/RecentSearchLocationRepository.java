/*
 * Deprecated contract for recent search locations; SystemPreferences keeps a recent-locations list
 * of its own.
 */
package com.project.vivareal.core.data;

import com.project.vivareal.pojos.SearchLocation;

import java.util.List;

@Deprecated
public interface RecentSearchLocationRepository {
    void add(SearchLocation searchLocation);

    List<SearchLocation> listAll();
}
