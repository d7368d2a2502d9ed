/*
 * Handles a broadcast carrying a Property extra by dismissing notification 1 and, when the
 * property has a non-empty id, showing a toast and sending a contact-form lead in the background
 * through SendLeadsTask. The lead is built from the one saved in system preferences, with its
 * listing fields taken from the property.
 */
package com.project.vivareal.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.analytics.enums.ScreenOption;
import com.project.vivareal.core.enums.PreferredContact;
import com.project.vivareal.core.tasks.SendLeadsTask;
import com.project.vivareal.pojos.Lead;
import com.project.vivareal.pojos.Property;

public class EmailLeadSenderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Property property = intent.getParcelableExtra("Property");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1 is cancelled before the id check, so it is dismissed even when no lead is
        // sent.
        notificationManager.cancel(1);

        // Without a non-empty property id no lead is sent.
        if(property != null && property.getPropertyId() != null && !property.getPropertyId().isEmpty()) {
            // The toast appears before the lead is sent, so it does not reflect whether sending
            // succeeds.
            Toast.makeText(context, R.string.label_lead_sent, Toast.LENGTH_LONG).show();
            // The saved lead is reused as the base; the setters below replace its listing fields
            // and clear its message.
            Lead lead = VivaApplication.getInstance().getSystemPreferences().loadLead();
            lead.setAccountNumber(property.getAccountLegacy());
            lead.setReference(property.getPropertyId());
            lead.setMessage("");
            lead.setType("CONTACT_FORM");
            lead.setListingType(property.getListingType());
            // Falls back to the EMAIL constant's name when the saved lead has no preferred contact
            // source.
            String preferredContact = lead.getPreferredContactSource() == null ? PreferredContact.EMAIL.name() : lead.getPreferredContactSource().name();

            new SendLeadsTask(context,property, ScreenOption.NOTIFICATION_PAGE, null,"","oneClick", null, false, preferredContact, false).sendBackgroundLead(lead);
        }
    }
}
