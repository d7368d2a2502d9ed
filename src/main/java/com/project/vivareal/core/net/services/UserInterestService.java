/*
 * Retrofit interface with one blocking GET returning the user's leads wrapped in a
 * UserLeadResponse.
 */
package com.project.vivareal.core.net.services;

import com.project.vivareal.core.net.responses.UserLeadResponse;

import retrofit.http.GET;

/**
 * The leads the signed-in user sent, each with its listing in full, from the listing API.
 */
public interface UserInterestService {
    @GET("/v2/leads")
    UserLeadResponse list();
}
