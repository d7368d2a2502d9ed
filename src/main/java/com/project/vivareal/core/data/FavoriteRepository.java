/*
 * Contract for a device-side favourites store. Entries are Favorite records, while lookup and
 * removal take the Property they belong to.
 */
package com.project.vivareal.core.data;

import com.project.vivareal.pojos.Favorite;
import com.project.vivareal.pojos.Property;

import java.util.List;

/**
 * The user's saved listings, kept on the device.
 */
public interface FavoriteRepository {
    void add(Favorite favorite);

    void clear();

    Favorite findFavoriteByProperty(Property property);

    List<Favorite> getFavorites();

    void remove(Property property);

    void set(List<Favorite> favorites);
}
