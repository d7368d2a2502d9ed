/*
 * Wraps a Retrofit callback so the caller can stop delivery: after cancel() sets the flag, any
 * later success or failure is dropped instead of reaching onSuccess or onError.
 */
package com.project.vivareal.core.net.callbacks;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class CancelableCallback<T> implements Callback<T> {

    private boolean canceled = false;

    public abstract void onSuccess(T result);

    public abstract void onError(RetrofitError error);

    public void cancel() {
        this.canceled = true;
    }

    public void failure(RetrofitError error) {
        if (!this.canceled) {
            this.onError(error);
        }
    }

    public void success(T result, Response response) {
        if (!this.canceled) {
            this.onSuccess(result);
        }
    }
}
