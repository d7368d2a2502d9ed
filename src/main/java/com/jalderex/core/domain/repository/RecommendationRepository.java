package com.jalderex.core.domain.repository;

import com.jalderex.core.domain.entity.recommendations.RecommendationOptions;
import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecommendationRepository {
    
    @NotNull
    Single<DiscoverResponse> getRecommendationsLegacy(@NotNull RecommendationOptions options);
    
    @Nullable
    Object getRecommendations(@NotNull RecommendationOptions options, @NotNull Continuation<? super DiscoverResponse> continuation);
}
