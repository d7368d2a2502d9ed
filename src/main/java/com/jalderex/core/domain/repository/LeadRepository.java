/*
 * Declares the contract for sending a lead as a JSON object to a given path, answering
 * asynchronously with a single string.
 */
package com.jalderex.core.domain.repository;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface LeadRepository {
    @NotNull
    Single<String> sendLead(@NotNull JsonObject jsonObject, @NotNull String path);
}
