/*
 * Declares a store for saved search locations. It saves and lists them, lists suggestions, turns
 * suggestions into addresses, clears the store, and streams the saved points as an Observable.
 */
package com.project.vivareal.core.data;

import com.jalderex.core.domain.entity.listing.Address;
import com.jalderex.core.domain.entity.listing.Point;
import com.project.vivareal.pojos.SearchLocation;

import io.reactivex.Observable;

import java.util.List;

@Deprecated
public interface LastLocationRepository {
    void saveAll(List<SearchLocation> locations);

    List<SearchLocation> listAll();

    List<Address> suggestionsToAddress();

    void clear();

    Observable<List<Point>> allSavedLocations();

    List<SearchLocation> listAllSuggestions();
}
