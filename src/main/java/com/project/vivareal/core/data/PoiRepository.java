/*
 * Contract for stored user points of interest, removable either by the object itself or by its
 * place id.
 */
package com.project.vivareal.core.data;

import com.project.vivareal.pojos.UserPOI;

import java.util.List;

/**
 * Points of interest the user has named.
 */
public interface PoiRepository {
    void add(UserPOI poi);

    void deleteByPlaceId(String placeId);

    List<UserPOI> list();

    void remove(UserPOI poi);
}
