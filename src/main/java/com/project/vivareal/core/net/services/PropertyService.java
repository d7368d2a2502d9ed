/*
 * Retrofit interface whose single GET substitutes the listing id into the URL path and returns the
 * parsed Property directly.
 */
package com.project.vivareal.core.net.services;

import com.project.vivareal.pojos.Property;

import retrofit.http.GET;
import retrofit.http.Path;

/**
 * One listing from the listing API, read into a Property by the listing deserializer. The call
 * blocks, so it runs off the main thread.
 */
public interface PropertyService {

    @GET("/v2/listing/{id}")
    Property getProperty(@Path("id") String propertyId);
}
