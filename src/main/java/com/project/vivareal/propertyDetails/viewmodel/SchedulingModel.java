/*
 * Exposes a property's contact details and a chosen visit date and time as data-binding values for
 * a scheduling dialog, and handles the dialog's close and dial actions. Every getter reads the
 * Property, Calendar and hour/minute passed in at construction. Text getters return an empty
 * string when the source is empty, and each visibility getter hides its view under the same test.
 * The dial intents and the close transaction go through the hosting DialogFragment, so it must
 * still be attached to a context, an activity and a fragment manager when they run.
 */
package com.project.vivareal.propertyDetails.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.DialogFragment;

import com.project.vivareal.core.R;
import com.project.vivareal.core.common.Util;
import com.project.vivareal.core.common.VivaDateUtils;
import com.project.vivareal.pojos.Property;

import java.util.Calendar;

public class SchedulingModel extends BaseObservable {

    private DialogFragment dialogFragment;
    private Property property;
    private Calendar calendar;
    private int hour, minute;

    public SchedulingModel(DialogFragment dialogFragment, Property property, Calendar calendar, int hour, int minute) {
        this.dialogFragment = dialogFragment;
        this.property = property;
        this.calendar = calendar;
        this.hour = hour;
        this.minute = minute;
    }

    public String getAccountName() {
        // TextUtils.isEmpty treats null and "" alike, so bound text never shows null.
        return !TextUtils.isEmpty(property.getContactName()) ? property.getContactName() : "";
    }

    public String getCellPhone() {
        // Leading zeros are stripped before normalizing and formatting, but one zero is kept when
        // the number is all zeros: the lookahead (?!$) stops the match from taking the last
        // character. So "0011" becomes "11" and "000" becomes "0". The result is then placed into
        // the call_number_x string resource.
        return !TextUtils.isEmpty(property.getContactCellPhoneNumber()) ?
                dialogFragment.getContext().getString(R.string.call_number_x,
                                                        Util.formatPhone(Util.normalizePhone(
                                                                property.getContactCellPhoneNumber()
                                                                        .replaceFirst("^0+(?!$)",
                                                                "")))) : "";
    }

    /**
     * Uses the same emptiness test as getCellPhone, so the view is GONE exactly when that text is
     * empty.
     */
    public int getCellPhoneVisibility() {
        return !TextUtils.isEmpty(property.getContactCellPhoneNumber()) ? View.VISIBLE : View.GONE;
    }

    public String getDayOfMonthFormatted() {
        // Argument 1, the calendar, supplies the unpadded day of month (%te) and the full month
        // name (%tB). Argument 3 is the localized label_of word, and argument 2 is the
        // today/tomorrow/weekday description. The output order is day, label, month, description.
        return String.format("%1$te %3$s %1$tB %2$s", calendar,
                             VivaDateUtils.formatDescriptionTodayOrTomorrowOrDayOfWeek(dialogFragment.getContext(), calendar),
                dialogFragment.getContext().getString(R.string.label_of));
    }

    public String getExternalId() {
        return !TextUtils.isEmpty(property.getExternalId()) ? property.getExternalId() : "";
    }

    public String getHourFormatted() {
        // Both parts are zero-padded to two digits, so hour 9 and minute 5 give "09:05". An hour
        // of -1 formats as "-1", and that is the value getScheduleVisibility hides.
        return String.format("%1$02d:%2$02d", hour, minute);
    }

    public String getPhone() {
        return !TextUtils.isEmpty(property.getContactPhoneNumber()) ?
                dialogFragment.getContext().getString(R.string.call_number_x, Util.formatPhone(
                        Util.normalizePhone(
                                property.getContactPhoneNumber().replaceFirst("^0+(?!$)", "")))) : "";
    }

    public int getPhoneVisibility() {
        return !TextUtils.isEmpty(property.getContactPhoneNumber()) ? View.VISIBLE : View.GONE;
    }

    public int getScheduleVisibility() {
        // INVISIBLE rather than GONE keeps the view's space in the layout when hour is -1.
        return hour == -1 ? View.INVISIBLE : View.VISIBLE;
    }

    public void onCloseButtonClicked(View view) {
        // The dialog is removed with a fragment transaction. commit is asynchronous, so the dialog
        // goes away on a later pass of the main thread.
        dialogFragment.getFragmentManager().beginTransaction().remove(dialogFragment).commit();
    }

    public void onTextCellPhoneTaped(View view) {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call, so no
        // call permission is needed. It dials the raw stored number, not the formatted text shown
        // in the dialog.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + property.getContactCellPhoneNumber()));
        dialogFragment.getActivity().startActivity(intent);
    }

    public void onTextPhoneTaped(View view) {
        // Same flow as onTextCellPhoneTaped, but for the landline number.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + property.getContactPhoneNumber()));
        dialogFragment.getActivity().startActivity(intent);
    }
}
