package com.brimeria.analytics.data.api.lurker.debugger;

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LurkerDebuggerService {

    /**
     * With encoded set to true, slashes in path are kept, so one value can span several segments.
     */
    @Nullable
    @POST("/{path}")
    Object sendEvent(@Path(value = "path", encoded = true) @NotNull String path, @Body @NotNull LurkerEventRequest body, @NotNull Continuation<? super Result<Unit>> $completion);
}
