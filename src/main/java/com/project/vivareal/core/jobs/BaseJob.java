/*
 * Base class for queued jobs: empty lifecycle hooks for subclasses to override, a retry limit of
 * ten runs, and a shared retry policy. Subclasses that throw from onRun rely on
 * shouldReRunOnThrowable to decide between backoff and giving up.
 */
package com.project.vivareal.core.jobs;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;

import retrofit.RetrofitError;

public class BaseJob extends Job {
    /**
     * The queue stops rerunning a job after this many runs and then cancels it.
     */
    public static final int MAX_RETRY_LIMIT = 10;
    private int mRetryLimit = MAX_RETRY_LIMIT;

    public BaseJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

    }

    @Override
    public void onCancel() {

    }

    private void setRetryLimit(int retryLimit) {
        mRetryLimit = retryLimit;
    }

    @Override
    public int getRetryLimit() {
        return mRetryLimit;
    }

    /**
     * Retries with exponential backoff from a one-second base only for Retrofit errors other than
     * conversion failures, because a body that fails to parse will fail again. Any other
     * throwable, and any conversion error, stops the retries.
     */
    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {

        throwable.printStackTrace();
        if( throwable instanceof RetrofitError ){

            if( ((RetrofitError)throwable).getKind() != RetrofitError.Kind.CONVERSION ){
                // exponential back off
                return RetryConstraint.createExponentialBackoff(runCount, 1000L);
            }

        }

        return new RetryConstraint(false);
    }

}
