/*
 * Keeps the user's points of interest as one list under a Paper key. The delete and remove methods
 * match entries by place id.
 */
package com.project.vivareal.database;

import android.text.TextUtils;

import com.project.vivareal.core.data.PoiRepository;
import com.project.vivareal.pojos.UserPOI;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class PoiRepositoryImpl implements PoiRepository {
    private static final String POI_KEY = "user_pois";

    @Override
    public void add(UserPOI newPOI) {
        List<UserPOI> pois = list();
        // Appends without a duplicate check, so the same place can be stored more than once.
        pois.add(newPOI);
        Paper.book().write(POI_KEY, pois);
    }

    @Override
    public void deleteByPlaceId(String placeId) {
        List<UserPOI> pois = list();
        // Walks from the end so that removing an item does not shift the entries still to be
        // checked. Every match is removed.
        for (int i = pois.size() - 1; i >= 0; i--) {
            UserPOI localPoi = pois.get(i);

            if (TextUtils.equals(localPoi.getPlaceId(), placeId) ) {
                pois.remove(i);
            }
        }
        Paper.book().write(POI_KEY, pois);
    }

    @Override
    public List<UserPOI> list() {
        // A missing key yields an empty list.
        return Paper.book().read(POI_KEY, new ArrayList<UserPOI>());
    }

    @Override
    public void remove(UserPOI newPOI) {
        List<UserPOI> pois = list();
        // Matches on the place id of the given POI, the same way deleteByPlaceId does.
        for (int i = pois.size() - 1; i >= 0; i--) {
            UserPOI localPoi = pois.get(i);

            if (TextUtils.equals(localPoi.getPlaceId(), newPOI.getPlaceId())
                    && TextUtils.equals(localPoi.getPlaceId(), newPOI.getPlaceId())) {
                pois.remove(i);
            }
        }
        Paper.book().write(POI_KEY, pois);
    }
}
