/*
 * Submits an NPS answer to the NPS API from the job queue. The job runs at the highest int
 * priority once a network is available, and it is not persisted. The result comes back through a
 * callback: a failure is logged and recorded by the lazily injected ErrorHandler, and a success
 * does nothing.
 */
package com.project.vivareal.job;

import com.path.android.jobqueue.Params;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.jobs.BaseJob;
import com.project.vivareal.core.net.callbacks.CancelableCallback;
import com.project.vivareal.pojos.VivaNps;
import com.project.vivareal.service.NpsService;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit.RetrofitError;

public class VivaNpsJob extends BaseJob {

    /**
     * Resolved through Koin on the first getValue() call, which is made only on the error path.
     */
    private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

    private VivaNps mNps;

    public VivaNpsJob(VivaNps nps) {
        super(new Params(Integer.MAX_VALUE).requireNetwork());
        this.mNps = nps;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        NpsService service = VivaApplication.getInstance().getNpsApiRestAdapter()
                .create(NpsService.class);
        service.create(mNps, new CancelableCallback<Void>() {
            @Override
            public void onError(RetrofitError error) {
                errorHandler.getValue().log("E/VivaNps " + error.getMessage());
                errorHandler.getValue().recordException(error);
            }
            @Override
            public void onSuccess(Void aVoid) {

            }
        });
    }

    @Override
    public void onCancel() {

    }
}
