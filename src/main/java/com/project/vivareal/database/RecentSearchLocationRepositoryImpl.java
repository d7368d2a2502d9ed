/*
 * Stores recently searched locations as a list under a Paper key, unique by location id. New
 * entries are added at the end, so the list runs from oldest to newest.
 */
package com.project.vivareal.database;

import android.text.TextUtils;

import com.project.vivareal.core.data.RecentSearchLocationRepository;
import com.project.vivareal.pojos.SearchLocation;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RecentSearchLocationRepositoryImpl implements RecentSearchLocationRepository {
    private static final String RECENT_SEARCH_KEY = "recent_search_locations";

    @Override
    public void add(SearchLocation searchLocation) {
        List<SearchLocation> locations = listAll();
        // A location whose id is already stored is ignored, and its position stays the same.
        for (SearchLocation location : locations) {
            if (TextUtils.equals(searchLocation.getLocationId(), location.getLocationId())) {
                return;
            }
        }
        locations.add(searchLocation);
        Paper.book().write(RECENT_SEARCH_KEY, locations);
    }

    @Override
    public List<SearchLocation> listAll() {
        // A missing key yields an empty list.
        return Paper.book().read(RECENT_SEARCH_KEY, new ArrayList<SearchLocation>());
    }
}
