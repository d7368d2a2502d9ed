/*
 * Keeps favorite listings as one list under a Paper key. Every read marks each listing as saved
 * and copies in the contact flag and date from ContactedRepositoryImpl. Because add and remove
 * start from that read, the decorated flags are also written back to storage. Entries are matched
 * by the property id of their listing.
 */
package com.project.vivareal.database;

import android.text.TextUtils;

import com.project.vivareal.core.data.FavoriteRepository;
import com.project.vivareal.pojos.Favorite;
import com.project.vivareal.pojos.Property;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteRepositoryImpl implements FavoriteRepository {
    private static String FAVORITE_KEY = "favorites";

    @Override
    public void add(Favorite favorite) {
        List<Favorite> favorites = getFavorites();
        for (Favorite saved_favorite : favorites) {
            // Entries are unique by listing property id, and a repeated add is ignored.
            if (TextUtils.equals(saved_favorite.getListing().getPropertyId(), favorite.getListing().getPropertyId())) {
                // já favoritada
                return;
            }
        }
        // New favorites go first, so the list runs from newest to oldest.
        favorites.add(0, favorite);
        Paper.book().write(FAVORITE_KEY, favorites);
    }

    @Override
    public void clear() {
        Paper.book().delete(FAVORITE_KEY);
    }

    @Override
    public Favorite findFavoriteByProperty(Property property) {
        List<Favorite> fav = getFavorites();
        for (Favorite f : fav) {
            if (TextUtils.equals(f.getListing().getPropertyId(), property.getPropertyId())) {
                return f;
            }
        }
        return null;
    }

    @Override
    public List<Favorite> getFavorites() {
        // A missing key yields an empty list.
        ArrayList<Favorite> favorites = Paper.book().read(FAVORITE_KEY, new ArrayList<Favorite>());
        List<Property> contacteds = new ContactedRepositoryImpl().getContactedProperties();
        // Every returned listing is marked saved. For each contacted property with the same id,
        // the contact flag is set and the contact date is copied in.
        for (Favorite favorite: favorites){
            favorite.getListing().setSaved(true);
            favorite.getListing().setSavedDate(favorite.getListing().getSavedDate());
            for(Property contacted:contacteds){
                if(TextUtils.equals(favorite.getListing().getPropertyId(), contacted.getPropertyId())){
                    favorite.getListing().setContacted(true);
                    favorite.getListing().setContactDate(contacted.getContactDate());
                }
            }
        }
        return favorites;
    }

    @Override
    public void remove(Property property) {
        List<Favorite> favorites = getFavorites();
        List<Integer> indexes = new ArrayList<>();
        // Every match is collected, so duplicate ids stored through set are all removed.
        for (int i = 0; i < favorites.size(); i++) {
            if (TextUtils.equals(favorites.get(i).getListing().getPropertyId(), property.getPropertyId())) {
                indexes.add(i);
            }
        }
        // Removing from the highest index down keeps the lower indexes valid. For matches at 1 and
        // 3, index 3 is removed first, then 1.
        Collections.reverse(indexes);
        for(Integer index: indexes) {
            // intValue selects remove(int), which removes by position, rather than remove(Object).
            favorites.remove(index.intValue());
        }
        Paper.book().write(FAVORITE_KEY, favorites);
    }

    @Override
    public void set(List<Favorite> favorites) {
        Paper.book().write(FAVORITE_KEY, favorites);
    }
}
