/*
 * Prepares a contact lead for a property and queues it as a LeadJob, which does the actual
 * sending. A normal execute shows a progress dialog. sendBackgroundLead sets the background flag
 * first, so onPreExecute skips the dialog. doInBackground normalizes the lead's phone number and
 * message and then adds the job. onPostExecute dismisses any dialog and either counts the lead or
 * logs the error.
 */
package com.project.vivareal.core.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.path.android.jobqueue.JobManager;
import com.project.vivareal.core.R;
import com.project.vivareal.core.analytics.enums.LeadSubjectOption;
import com.project.vivareal.core.analytics.enums.ScreenOption;
import com.project.vivareal.core.common.ErrorHandler;
import com.project.vivareal.core.common.SystemPreferences;
import com.project.vivareal.core.enums.PreferredContact;
import com.project.vivareal.core.ext.LeadExtensionsKt;
import com.project.vivareal.core.jobs.LeadJob;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.Property;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SendLeadsTask extends AsyncTask<Lead, Void, Exception> {

    private Context mContext;
    private Property property;
    private ScreenOption screenSource;
    private LeadSubjectOption leadSubject;
    private ProgressDialog mProgress;
    private String phoneCall;
    private String type;
    private String buttonSource;
    private boolean isBackGroundRequest;
    private boolean isLastProperty;
    private String preferedContact;
    private boolean isScheduling;

    /**
     * Job queue that receives the lead; resolved on first use.
     */
    private Lazy<JobManager> jobManagerLazy = KoinJavaComponent.inject(JobManager.class);

    private Lazy<SystemPreferences> systemPreferencesLazy = KoinJavaComponent.inject(SystemPreferences.class);

    private Lazy<ErrorHandler> errorHandler = KoinJavaComponent.inject(ErrorHandler.class);

    public SendLeadsTask(Context context, Property property, ScreenOption screenSource, LeadSubjectOption leadSubject, String phoneButton, String type, String buttonSource, boolean isLastProperty, String preferedContact, boolean isScheduling) {
        this.mContext = context;
        this.property = property;
        this.screenSource = screenSource;
        this.phoneCall = phoneButton;
        this.type = type;
        this.buttonSource = buttonSource;
        this.isLastProperty = isLastProperty;
        this.preferedContact = preferedContact;
        this.isScheduling = isScheduling;
        this.leadSubject = leadSubject;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs during the execute call, so the background flag must already be set by
        // then.
        if (!isBackGroundRequest) {
            mProgress = ProgressDialog.show(mContext, "", mContext.getString(R.string.label_sending));
        }
    }

    public void sendBackgroundLead(Lead lead) {
        this.isBackGroundRequest = true;
        this.execute(lead);
    }

    @Override
    public Exception doInBackground(Lead... leads) {
        try {
            // Only the first lead passed is used.
            Lead mLead = leads[0];

            // Transaction type comes from the property's business id.
            LeadExtensionsKt.assignTransactionType(mLead, property.getBusinessId());

            if (PreferredContact.EMAIL.equals(mLead.getPreferredContactSource())) {
                // With email as the preferred contact, the phone number is cleared.
                mLead.setPhoneNumber("");
            } else if (PreferredContact.PHONE.equals(mLead.getPreferredContactSource()) && mLead.getPhoneNumber().length() >= 12) {
                // For phone contact and numbers of 12 or more characters, every '+' and then one
                // leading "55" are removed. For example, "+5511987654321" becomes "11987654321".
                mLead.setPhoneNumber(mLead.getPhoneNumber().replaceAll("\\+", "").replaceFirst("^55", ""));
            }

            if (mLead.getMessage() == null || mLead.getMessage().isEmpty()) {
                // An empty or missing message is replaced with the default lead text.
                mLead.setMessage(mContext.getString(R.string.label_lead_message));
            }

            final JobManager jobManager = this.jobManagerLazy.getValue();
            // The property travels to the job as a Gson JSON string, together with the analytics
            // context values.
            jobManager.addJob(new LeadJob(mLead, new Gson().toJson(property), screenSource, this.leadSubject, phoneCall, type, buttonSource, isLastProperty, preferedContact, isScheduling));

            return null;
        } catch (Exception ex) {
            // Any failure, including an empty leads array, is returned so onPostExecute can log
            // it.
            return ex;
        }
    }


    @Override
    public void onPostExecute(Exception exception) {
        super.onPostExecute(exception);

        if (mProgress != null) {
            mProgress.dismiss();
        }

        if (exception == null) {
            // The lead count rises once the job is queued, not once it is sent.
            systemPreferencesLazy.getValue().incrementLeadCount();
        } else {
            this.errorHandler.getValue().log("E/Error Sending Lead: " + exception.getMessage());
        }
    }
}
