/*
 * Numeric and date helpers: clamping, linear range mapping, dp-to-pixel conversion, discount
 * percentages, email checks, and a relative "time ago" label. getElapsedTimeFormatted combines
 * elapsed seconds, a calendar-day count from daysBetween, DateUtils.isToday and isYesterday to
 * choose the label. daysBetween truncates both ends to midnight, so it counts day boundaries
 * crossed, not 24-hour periods.
 */
package com.project.vivareal.core.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.util.TypedValue;

import com.project.vivareal.core.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;

public class Utils {

    public final static double proportion = 0.75;

    public static double clamp(double value, double min, double max) {
        // When min > max the result is always max: clamp(5, 10, 8) gives 8.
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Both ends are set to midnight, so 23:00 yesterday to 01:00 today counts as 1. A time later
     * than now returns 0.
     */
    public static int daysBetween(final long timeMilliseconds) {
        Calendar startDay = Calendar.getInstance();
        startDay.setTimeInMillis(timeMilliseconds);
        Calendar endDay = Calendar.getInstance();
        toStartOfDay(startDay);
        toStartOfDay(endDay);

        int days = 0;
        while(startDay.before(endDay)){
            startDay.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    private static void toStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static float dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        // Scales by the display density: 16 dp at density 2.0 gives 32 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    public static String formatDiscount(double value) {
        // The pattern "###.##" keeps up to two decimals and drops trailing zeros. The ",00" strip
        // only affects output that ends in a comma followed by two zeros.
        DecimalFormat df = new DecimalFormat("###.##");
        // The input is a fraction: 0.15 gives "15%" and 0.125 gives "12.5%", with the separator
        // following the locale.
        String discount = df.format(value * 100) + "%";
        return discount.replace(",00", "");
    }


    public static String getElapsedTimeFormatted(Context context, final Long time) {
        DateFormat dateFormat;

        // Null and non-positive times get the "right now" text.
        if(time == null || time <=0)
            return context.getString(R.string.feedback_rigth_now);

        long currentTime = Calendar.getInstance().getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // A time in the future gives a negative count, which falls into the under-a-minute case
        // when that time is today.
        long elapsedSeconds = (currentTime - time) / 1000;

        // Seven or more full 24-hour periods show the day and month.
        if ((elapsedSeconds / 60 / 60 / 24) >= 7) {
                dateFormat = new SimpleDateFormat("d MMM");
                return context.getString(R.string.feedback_date, dateFormat.format(calendar.getTime()));

        } else  {
            int daysBetween = daysBetween(time);
            // This step counts calendar days. Six calendar days that are still under 168 hours
            // also fall through to the day-and-month form.
            if (daysBetween < 6) {
                //Hora du dia
                if (DateUtils.isToday(time)) {
                    // Today's times go through four buckets: under a minute, whole minutes, whole
                    // hours below six, then the clock time.
                    if (elapsedSeconds < 60) {
                        return context.getString(R.string.feedback_rigth_now);
                    }
                    else if (elapsedSeconds >= 60 && elapsedSeconds < 60 * 60) {
                        // Integer division truncates, so 119 s shows as 1 minute.
                        int elapsed = (int) elapsedSeconds / 60;
                        return context.getResources().getQuantityString(R.plurals.minute_elapsed, elapsed, elapsed);
                    }
                    else if (elapsedSeconds >= 60 * 60 && elapsedSeconds < 60 * 60 * 6) {
                        int elapsed = (int) elapsedSeconds / ( 60 * 60);
                        return context.getResources().getQuantityString(R.plurals.hour, elapsed, elapsed);
                    }
                    else {
                        dateFormat = new SimpleDateFormat("HH:mm");
                        return context.getString(R.string.feedback_time_today, dateFormat.format(calendar.getTime()));
                    }
                        
                } else if (isYesterday(calendar)) {
                    dateFormat = new SimpleDateFormat("HH:mm");
                    // For yesterday, the clock time is shown with the yesterday label.
                    return context.getString(R.string.feedback_time_yesterday, dateFormat.format(calendar.getTime()));

                } else {
                    //Somente X dias
                    return context.getString(R.string.feedback_day, daysBetween);
                }

            } else {

                dateFormat = new SimpleDateFormat("d MMM");
                return context.getString(R.string.feedback_date, dateFormat.format(calendar.getTime()));
            }
        }
    }

    public static boolean isValidEmailAddress(String mEmail) {
        // Null and empty give false. Anything else must fully match Android's email pattern, with
        // no trimming.
        if(mEmail == null || mEmail.isEmpty()) return false;
        Matcher m = Patterns.EMAIL_ADDRESS.matcher(mEmail);
        return m.matches();
    }

    public static boolean isYesterday(Calendar selectedDate) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        return selectedDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                selectedDate.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) &&
                selectedDate.get(Calendar.DATE) == yesterday.get(Calendar.DATE);
    }

    /**
     * Method used to map a value fromo a range to another.
     * E.g. map a value from -256 to 256 to its position in a screen 0 to 1080
     *
     * @param input value that is trying to be mapped
     * @param inLowerRange lower range
     * @param inUpperRange upper range
     * @param outLowerRange mapped lower range
     * @param outUpperRange mapped upper range
     * @return the mapped value
     */
    public static double mapValueFromRangeToRange(double input, double inLowerRange, double inUpperRange, double outLowerRange, double outUpperRange) {
        // The value is mapped by linear interpolation: with −256..256 mapped to 0..1080, an input
        // of 0 gives 540. Inputs outside the range extrapolate. An empty input range divides by
        // zero.
        double input_range = inUpperRange - inLowerRange;
        double output_range = outUpperRange - outLowerRange;

        double output = ((input-inLowerRange)/(input_range)) * output_range + outLowerRange;

        return  output;
    }
}
