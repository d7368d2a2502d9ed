/*
 * Keeps no state of its own: show rebuilds the day row and wires both listeners each time it runs,
 * and request runs only from the button. The picked day lives only in the views' selected flags,
 * which the button reads back. The lead sent is the contact saved by the lead form, re-pointed at
 * this listing.
 */
package com.project.vivareal.propertyDetails

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.project.vivareal.core.analytics.enums.ScreenOption
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.core.common.Util
import com.project.vivareal.core.enums.PreferredContact
import com.project.vivareal.core.events.ExecuteLeadEvent
import com.project.vivareal.core.tasks.SendLeadsTask
import com.project.vivareal.core.ui.views.DayView
import com.project.vivareal.legacyAnalytics.AnalyticsManager
import com.project.vivareal.pojos.Lead
import com.project.vivareal.pojos.Property
import de.greenrobot.event.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Calendar

/**
 * The body's legacy visit scheduler (shown as the view model's legacySchedulerVisibility says):
 * today and the next days as [DayView]s, one picked at a time, today first. Its button asks the
 * advertiser for a visit on the picked day: a one-click lead from the saved contact whose message
 * is [Util.getSchedulingMessage], sent through [SendLeadsTask]; [SchedulingDialogFragment] then
 * confirms it. With no valid saved contact the page's lead form opens instead, as in the
 * similar-listings game.
 */
object LegacyScheduler : KoinComponent {

    /** A week: the confirmation names the day as today, tomorrow or its weekday. */
    private const val DAYS = 7

    /** No time is picked here: -1 is the "no hour" of the message and of the confirmation. */
    private const val NO_HOUR = -1

    fun show(fragment: Fragment, view: View, property: Property) {
        // A layout without the day container gets no scheduler, and the button is left unwired
        // too.
        val days = view.findViewById<ViewGroup>(R.id.property_details_scheduling_dates_container) ?: return
        // Cleared first, since the page calls show again for the loaded listing and would
        // otherwise add a second week.
        days.removeAllViews()
        // Starts at now; after each DayView is made, this same instance moves one date forward.
        val day = Calendar.getInstance()
        repeat(DAYS) { index ->
            days.addView(DayView(view.context, day).apply {
                isSelected = index == 0
                setOnClickListener { picked ->
                    days.children.forEach { it.isSelected = it == picked }
                    // calendar here is the tapped DayView's own, resolved inside apply.
                    AnalyticsManager.getInstance().schedulingDaySelected(calendar, null, null)
                }
            })
            day.add(Calendar.DATE, 1)
        }
        view.findViewById<View>(R.id.property_details_scheduling_button).setOnClickListener {
            request(fragment, property, (days.children.first { it.isSelected } as DayView).calendar)
        }
    }

    private fun request(fragment: Fragment, property: Property, day: Calendar) {
        val lead = get<SystemPreferences>().loadLead()
        // A saved contact that is not valid sends nothing; the posted event makes the host open
        // the lead form.
        if (!lead.isValid) {
            EventBus.getDefault().post(ExecuteLeadEvent())
            return
        }
        lead.type = Lead.TYPE_CONTACT_FORM
        lead.listingType = property.listingType
        lead.reference = property.propertyId
        lead.accountNumber = property.accountLegacy
        lead.message = Util.getSchedulingMessage(fragment.requireContext(), day, null, NO_HOUR, 0)
        // A saved lead with no preferred contact goes out as e-mail.
        val contact = lead.preferredContactSource?.name ?: PreferredContact.EMAIL.name
        SendLeadsTask(fragment.requireContext(), property, ScreenOption.RESULT_PAGE, null, null, "oneClick", null, false, contact, true)
            .sendBackgroundLead(lead)
        // The phone is split after its first two characters, e.g. 11987654321 gives 987654321 and
        // then 11; a null phone passes two nulls.
        AnalyticsManager.getInstance().schedulingButtonSendClicked(day, null, lead, lead.phoneNumber?.drop(2),
            lead.phoneNumber?.take(2), null)
        // Uses the same day, NO_HOUR and zero minute as the message, so both name the same time.
        SchedulingDialogFragment.newInstance(property, day, NO_HOUR, 0)
            .show(fragment.parentFragmentManager, SchedulingDialogFragment.TAG)
    }
}
