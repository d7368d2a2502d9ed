/*
 * Sends a lead for a listing through the send-lead interactor on the job queue and reports the
 * outcome through EventBus and analytics. The listing travels as JSON in propertyJson and is
 * parsed with Gson in onRun and again in sendSuccessEvent. onRun blocks until the send finishes.
 * On success it posts LeadSentEvent and fires several analytics events. On failure it stores the
 * throwable in lastError and rethrows it so BaseJob's policy decides on a retry; when the queue
 * cancels the job, onCancel turns the stored failure into a LeadValidationErrorEvent and a
 * failed-send analytics call.
 */
package com.project.vivareal.core.jobs;

import android.util.Log;

import com.google.android.gms.common.wrappers.InstantApps;
import com.google.gson.Gson;
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor;
import com.path.android.jobqueue.Params;
import com.project.vivareal.core.analytics.GenerateLeadExtKt;
import com.project.vivareal.core.analytics.LeadClickedExtKt;
import com.project.vivareal.core.analytics.enums.LeadSubjectOption;
import com.project.vivareal.core.analytics.enums.LeadTypeOption;
import com.project.vivareal.core.analytics.enums.ScreenOption;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.VivaApplicationProxy;
import com.project.vivareal.core.common.events.LeadSentEvent;
import com.project.vivareal.core.common.events.LeadValidationErrorEvent;
import com.project.vivareal.core.enums.LeadIntent;
import com.project.vivareal.core.ext.LeadExtKt;
import com.project.vivareal.core.net.responses.LeadErrorResponse;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.Property;

import de.greenrobot.event.EventBus;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit.RetrofitError;

public class LeadJob extends BaseJob {
    //region Fields
    private static Lazy<GetCUIDInteractor> getCUIDInteractor = KoinJavaComponent.inject(GetCUIDInteractor.class);
    private ScreenOption screenSource;
    private String phoneCall;
    private String type;
    private String buttonSource;
    private boolean isLastProperty;
    private String preferedContact;
    private boolean isScheduling;
    private LeadSubjectOption subjectOption;
    private Lead lead;
    /**
     * The listing is kept as a JSON string, not a Property object, and each method that needs it
     * parses it again.
     */
    private String propertyJson;
    /**
     * The last failure of the send, reported once the queue gives the job up.
     */
    private transient Throwable lastError;
    //endregion

    //region Constructor
    public LeadJob(Lead lead, String propertyJson, final ScreenOption screenSource, LeadSubjectOption subjectOption, String phoneCall, String type, String buttonSource, boolean isLastProperty, String preferedContact, boolean isScheduling) {
        super(getParams());
        this.lead = lead;
        this.propertyJson = propertyJson;
        this.screenSource = screenSource;
        this.phoneCall = phoneCall;
        this.type = type;
        this.buttonSource = buttonSource;
        this.isLastProperty = isLastProperty;
        this.preferedContact = preferedContact;
        this.isScheduling = isScheduling;
        this.subjectOption = subjectOption;
    }

    //region Ovverride BaseJob methods
    @Override
    public void onAdded() {
        Log.d("LeadJob", "onAdded()");
    }

    @Override
    public void onRun() throws Throwable {
        Log.d("LeadJob", "onRun()");
        // A parse failure here is thrown outside the try, so lastError stays unset.
        Property property = new Gson().fromJson(propertyJson , Property.class );

        // The send runs on the queue's thread: a failure reaches the queue, which retries or
        // gives the job up.
        String leadId;
        try {
            // blockingGet waits on the queue's thread for the interactor's result, which is the
            // new lead id, and rethrows its error. The lead is converted using the parsed
            // listing's id.
            leadId = VivaApplicationProxy.getSendLeadInteractor()
                    .execute(LeadExtKt.toAlfredLead(lead, property.getPropertyId()), getCUIDInteractor.getValue().execute())
                    .blockingGet();
        } catch (Throwable t) {
            lastError = t;
            // Rethrown so BaseJob.shouldReRunOnThrowable can schedule a retry. Each failed run
            // overwrites lastError, so onCancel reports only the latest failure.
            throw t;
        }
        // Called outside the try, so nothing thrown here is stored as a send failure.
        sendSuccessEvent(leadId, lead);
    }

    @Override
    public void onCancel() {
        Log.d("LeadJob", "onCancel()");
        // Null when the job was cancelled before any send.
        if (lastError != null) {
            sendErrorEvent(lastError);
        }
    }

    private static Params getParams() {
        // Highest possible priority, and the job waits until a network connection exists. It is
        // persisted by the queue except inside an instant app.
        Params params = new Params(Integer.MAX_VALUE)
                .requireNetwork();
        if (!InstantApps.isInstantApp(VivaApplicationProxy.INSTANCE.getContextInstance()))
            params.persist();
        return params;
    }

    //endregion

    private void sendErrorEvent(Throwable t){
        t.printStackTrace();
        // A Retrofit error with an HTTP 400 response counts as a validation failure: its body is
        // parsed into LeadErrorResponse and posted, and analytics records "Invalid Email".
        if (t instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) t;
            if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 400) {
                EventBus.getDefault().post(new LeadValidationErrorEvent((LeadErrorResponse) retrofitError.getBodyAs(LeadErrorResponse.class)));
                VivaApplicationProxy.INSTANCE.getAnalyticsManagerInstance().failedSendingLead("Invalid Email", screenSource.name());
                return;
            }
        }
        // Any other failure, including a Retrofit error with no response, posts an event with a
        // null body and logs the throwable's message.
        EventBus.getDefault().post(new LeadValidationErrorEvent(null));
        VivaApplicationProxy.INSTANCE.getAnalyticsManagerInstance().failedSendingLead(t.getMessage(), screenSource.name());
    }

    private void sendSuccessEvent(String leadId, Lead lead) {
        // Posted before the analytics calls, so listeners learn of the success even if those calls
        // throw. Their exceptions are caught below and never reach the queue.
        EventBus.getDefault().post(new LeadSentEvent());
        try {
            Property property = new Gson().fromJson(propertyJson, Property.class);
            // Sets the server-returned id on the lead so the analytics calls below report it.
            lead.setId(leadId);
            // Errors raised inside the clicked-event reporting reach ErrorHandler through this
            // callback instead of being thrown.
            LeadClickedExtKt.sendLeadClickedEvent(VivaApplicationProxy.getAnalytics(), property, lead, VivaApplicationProxy.getSystemPreferences().getBusinessTypeContext(), screenSource, subjectOption, throwable -> {
                ErrorHandler.INSTANCE.recordException(throwable);
                return null;
            }
            );

            LeadTypeOption leadType = lead.getLeadType();

            // A WHATSAPP intent overrides the lead's own type in the generate-lead event. For
            // example, a lead of any other type sent with LeadIntent.WHATSAPP is reported as
            // WHATSAPP.
            if(lead.getIntent() == LeadIntent.WHATSAPP){
                leadType = LeadTypeOption.WHATSAPP;
            }

            GenerateLeadExtKt.sendGenerateLeadEvent(
                    VivaApplicationProxy.getAnalytics(),
                    leadId,
                    VivaApplicationProxy.getSystemPreferences().getBusinessTypeContext(),
                    leadType,
                    screenSource, property);

            VivaApplicationProxy.INSTANCE.getAnalyticsManagerInstance().userSendsLeadFromProperty(property, this.screenSource, phoneCall, type, buttonSource, isLastProperty, preferedContact, isScheduling, leadId, lead);

        } catch (Exception e) {
            ErrorHandler.INSTANCE.recordException(e);
            e.printStackTrace();
        }
    }

}
