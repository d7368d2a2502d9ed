/*
 * Retrofit interface with one blocking GET whose response type is nested in the job that loads
 * saved properties.
 */
package com.project.vivareal.core.net.services;

import com.project.vivareal.core.jobs.LoadSavedPropertiesJob;

import retrofit.http.GET;

/**
 * The signed-in user's favourite listings, each in full, from the listing API.
 */
public interface FavoritesService {
    @GET("/v2/favorites")
    LoadSavedPropertiesJob.FavoriteListResponse list();
}
