package com.project.vivareal.core.net.services;

import com.project.vivareal.core.net.responses.AccountResponse;

import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.QueryMap;

/**
 * The account API as the legacy screens and jobs call it (Retrofit 1).
 */
public interface AccountService {

    /**
     * The signed-in user's profile; blocking, for jobs.
     */
    @GET("/v1/users/me")
    AccountResponse loadProfile();

    /**
     * Confirms an e-mail address with the token from the confirmation link.
     */
    @GET("/v1/users/email-confirmation")
    void confirmEmail(@QueryMap Map<String, String> params, Callback<String> callback);

    /**
     * Sends a password reset mail to the address.
     */
    @FormUrlEncoded
    @POST("/v1/users/password-reset")
    void resetPassword(@Field("email") String email, Callback<String> callback);

    /**
     * Replaces the signed-in user's password; blocking.
     */
    @FormUrlEncoded
    @PUT("/v1/users/me/password")
    Response changePassword(@Field("current_password") String currentPassword, @Field("new_password") String newPassword);
}
