/*
 * Shows one calendar day as a day-of-month number above either a weekday letter or a today label.
 * The date is fixed at construction, where the Calendar constructor stores a clone and every other
 * constructor falls back to the current time. initView inflates the layout and fills both texts
 * once. setSelected afterwards only recolors the number, keeping the background chosen in
 * initView.
 */
package com.project.vivareal.core.ui.views;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.project.vivareal.core.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DayView extends FrameLayout {

    private TextView txtDay;
    private TextView txtWeek;

    private Calendar calendar;

    public DayView(@NonNull Context context) {
        super(context);
        initView();
    }

    public DayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DayView(@NonNull Context context, Calendar calendar) {
        super(context);
        // The clone keeps later changes to the caller's Calendar from moving this view's date.
        this.calendar = (Calendar) calendar.clone();
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_day_view, this);

        txtDay = findViewById(R.id.txt_day);
        txtWeek = findViewById(R.id.txt_week);

        // Constructors that take no Calendar reach this point with a null field and use the
        // current moment.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        txtDay.setText(Integer.toString(calendar.get(Calendar.DATE)));

        if (DateUtils.isToday(calendar.getTimeInMillis())) {
            txtDay.setBackgroundResource(R.drawable.round_shape_dark_white);
            txtWeek.setText(R.string.label_today);
        } else {
            txtDay.setBackgroundResource(R.drawable.round_shape);
            // Uses the default locale's abbreviated weekday and keeps its first character, for
            // example "Mon" gives "M".
            char weekDayStr= new SimpleDateFormat("EEE").format(calendar.getTime()).charAt(0);
            txtWeek.setText(String.valueOf(weekDayStr));
        }
    }

    /**
     * Returns the internal instance; changing it does not redraw the texts already set.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // The number is white when selected and black_87A otherwise.
        txtDay.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.black_87A));
    }
}
