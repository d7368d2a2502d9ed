/*
 * Date wording for scheduling: a today/tomorrow suffix, a weekday fallback, and an "HH:mmh" time
 * string. None of the methods changes the caller's Calendar.
 */
package com.project.vivareal.core.common;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.project.vivareal.core.R;

import java.util.Calendar;

public class VivaDateUtils {
    /**
     * Returns " (today)" or " (tomorrow)" with a leading space, or an empty string for any other
     * day. Tomorrow means the date minus one day falls today.
     */
    public static String formatDescriptionTodayOrTomorrow(Context context, Calendar date) {
        String description = "";

        if(DateUtils.isToday(date.getTimeInMillis())) {
            description = " (" + context.getString(R.string.label_today) + ")";
        } else {
            Calendar auxDate = (Calendar) date.clone();
            auxDate.add(Calendar.DATE, -1);
            if(DateUtils.isToday(auxDate.getTimeInMillis())) {
                description = " (" + context.getString(R.string.label_tomorrow) + ")";
            }
        }

        return description;
    }

    public static String formatDescriptionTodayOrTomorrowOrDayOfWeek(Context context, Calendar date) {
        // Trimming removes the leading space. The fallback is the full weekday name in the default
        // locale, such as "(Monday)".
        String descriptionTodayOrTomorrow = formatDescriptionTodayOrTomorrow(context, date).trim();
        String formattedString = TextUtils.isEmpty(descriptionTodayOrTomorrow)
                ? String.format("(%1$tA)", date)
                : descriptionTodayOrTomorrow;

        return formattedString;
    }

    public static String formatHourAndMinute(int hour, int minute) {
        String schedulingMessage = "";
        // An hour of −1 means no time and gives "". Otherwise both parts are zero-padded: 9 and 5
        // give "09:05h".
        if(hour != -1)
            schedulingMessage = String.format("%1$02d:%2$02d", hour, minute) + "h";

        return schedulingMessage;
    }

    public static boolean isTomorrow(Calendar date) {
        // Works on a clone, so subtracting one day leaves the argument unchanged.
        Calendar tomorrow = (Calendar) date.clone();
        tomorrow.add(Calendar.DATE, -1);

        return DateUtils.isToday(tomorrow.getTimeInMillis());
    }
}
