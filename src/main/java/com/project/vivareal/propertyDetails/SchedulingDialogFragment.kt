/*
 * Carries the request in its arguments, so the dialog can be rebuilt after recreation, and hands
 * them to SchedulingModel, which supplies every text, visibility and tap action. The view code
 * copies the model's values onto the views once, in onViewCreated, and wires the taps back to the
 * model.
 */
package com.project.vivareal.propertyDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.project.vivareal.pojos.Property
import com.project.vivareal.propertyDetails.viewmodel.SchedulingModel
import java.util.Calendar

/**
 * Confirms a visit request: the day (and the hour, when one was picked), the advertiser, the
 * listing's code, and the advertiser's phones, each of which opens the dialer. Shown by
 * [LegacyScheduler] once the request went out as a lead.
 */
class SchedulingDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "scheduling"
        private const val ARG_PROPERTY = "property"
        private const val ARG_DAY = "day"
        private const val ARG_HOUR = "hour"
        private const val ARG_MINUTE = "minute"

        fun newInstance(property: Property, day: Calendar, hour: Int, minute: Int) = SchedulingDialogFragment().apply {
            // The Calendar is stored as Serializable, which is how onViewCreated reads it back.
            arguments = bundleOf(ARG_PROPERTY to property, ARG_DAY to day, ARG_HOUR to hour, ARG_MINUTE to minute)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_scheduling, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // A new model is built for each view, from the same arguments each time.
        val model = SchedulingModel(this, args.getParcelable(ARG_PROPERTY), args.getSerializable(ARG_DAY) as Calendar,
            args.getInt(ARG_HOUR), args.getInt(ARG_MINUTE))
        view.findViewById<TextView>(R.id.scheduling_day).text = model.dayOfMonthFormatted
        view.findViewById<TextView>(R.id.scheduling_hour).apply {
            // The hour row's text and visibility both come from the model; LegacyScheduler passes
            // -1 for no hour.
            text = model.hourFormatted
            visibility = model.scheduleVisibility
        }
        view.findViewById<TextView>(R.id.scheduling_account_name).text = model.accountName
        view.findViewById<TextView>(R.id.scheduling_external_id).text = model.externalId
        view.findViewById<TextView>(R.id.scheduling_phone).apply {
            text = model.phone
            visibility = model.phoneVisibility
            // Taps go to the model as method references, with the tapped view as argument.
            setOnClickListener(model::onTextPhoneTaped)
        }
        view.findViewById<TextView>(R.id.scheduling_cell_phone).apply {
            text = model.cellPhone
            visibility = model.cellPhoneVisibility
            setOnClickListener(model::onTextCellPhoneTaped)
        }
        // Closing is the model's to do as well.
        view.findViewById<View>(R.id.scheduling_close).setOnClickListener(model::onCloseButtonClicked)
    }
}
