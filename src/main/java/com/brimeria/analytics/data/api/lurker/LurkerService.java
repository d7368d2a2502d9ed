package com.brimeria.analytics.data.api.lurker;

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LurkerService {
    /**
     * Path of POST method for sending events
     * @param path append to the Url to define where is the resource
     * @param body list of events that will be converted for JSON by the Converter of Retrofit
     * @return exception or unit
     */
    @Nullable
    @POST("/{path}")
    Object sendEvents(@Path(value = "path") @NotNull String path, @Body @NotNull List<LurkerEventRequest> body, @NotNull Continuation<? super Result<Unit>> $completion);
}
