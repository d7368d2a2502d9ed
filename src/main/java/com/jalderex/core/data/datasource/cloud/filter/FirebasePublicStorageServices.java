package com.jalderex.core.data.datasource.cloud.filter;

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse;
import com.jalderex.core.domain.entity.mortgage.MortgageResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * All methods fetch the same path pattern and differ only in the type the JSON is parsed into.
 * fileName is given without the .json suffix, which the path adds.
 */
public interface FirebasePublicStorageServices {
    /**
     * This method returns a plain Map, not a reactive or suspending type, so it runs the call
     * synchronously.
     */
    @GET("public/v1/{fileName}.json")
    @NotNull
    Map<String, String> getGlossaryMapLegacy(@Path("fileName") @NotNull String fileName);

    @Nullable
    @GET("public/v1/{fileName}.json")
    Object getGlossaryMap(@Path("fileName") @NotNull String fileName,
                          @NotNull Continuation<? super Map<String, String>> continuation);

    @Nullable
    @GET("public/v1/{fileName}.json")
    Object getAmenitiesCategories(@Path("fileName") @NotNull String fileName,
                                  @NotNull Continuation<? super AmenitiesCategoriesResponse>  continuation);

    @Nullable
    @GET("public/v1/{fileName}.json")
    Object getMortgageResponse(@Path("fileName") @NotNull String fileName,
                               @NotNull Continuation<? super MortgageResponse> continuation);
}
