/*
 * Lets the user pick a date and time between a start bound and an end bound, using wheels built in
 * code. The constructor makes all six wheels and hides the ones the builder's type turns off. It
 * then clamps the starting date into the range and fills the wheels in year, month, day order,
 * because each later list depends on the values above it. firstValue and value() turn a wheel
 * index back into a number, and the year and month listeners rebuild the lower lists when those
 * wheels change. onSubmit builds a Calendar from all six wheels, hidden ones included.
 */
package com.teltavik.manga.base.picker.view;

import android.view.View;
import android.widget.LinearLayout;

import com.teltavik.manga.base.picker.builder.TimePickerBuilder;
import com.teltavik.manga.base.wheelview.adapter.ArrayWheelAdapter;
import com.teltavik.manga.base.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A date/time picker: one wheel each for year, month, day, hours, minutes and seconds, as the
 * builder's type says. Years run over the builder's range (1900 to 2100 without one); at the
 * first and last year the months, and at the first and last month the days, are held inside the
 * range. The day wheel follows the chosen month's length.
 */
public class TimePickerView extends BasePickerView {

    public final TimePickerBuilder builder;
    /**
     * When the builder gives no bounds, yearStart makes them midnight on 1 January 1900 and 2100,
     * so in the default last year only 1 January can be chosen.
     */
    public final Calendar start;
    public final Calendar end;
    /**
     * Indexed 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second, the same order as builder.labels
     * and builder.type.
     */
    public final WheelView[] wheels = new WheelView[6];
    /**
     * First value shown on each wheel, so a wheel index maps back to a value.
     */
    public final int[] firstValue = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.isDialog, true, builder.outSideCancelable);
        this.builder = builder;
        start = builder.startDate != null ? builder.startDate : yearStart(1900);
        end = builder.endDate != null ? builder.endDate : yearStart(2100);
        cancelView.setText(builder.cancelText);
        submitView.setText(builder.submitText);
        submitView.setTextColor(builder.submitColor);
        titleBar.setBackgroundColor(builder.titleBgColor);
        wheelsLayout.setBackgroundColor(builder.bgColor);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setGravity(builder.gravity);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setTextColorCenter(builder.textColorCenter);
            wheel.setTextColorOut(builder.textColorOut);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setLabel(builder.labels[i]);
            // A turned-off wheel is GONE, so the visible weight-1 wheels share the width between
            // them. It still holds a value, and onSubmit reads that value.
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        // Without a builder date the current time is used. A date outside the range is replaced by
        // the bound object itself, not a copy, and after that it is only read.
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        // The year must be filled first, months next and days last, because updateMonths reads
        // value(0) and updateDays reads both value(0) and value(1).
        setValues(wheels[0], 0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        updateMonths(date.get(Calendar.MONTH) + 1);
        updateDays(date.get(Calendar.DAY_OF_MONTH));
        // Hour, minute and second always span their full ranges; the bounds only limit year, month
        // and day.
        setValues(wheels[3], 3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setValues(wheels[4], 4, 0, 59, date.get(Calendar.MINUTE));
        setValues(wheels[5], 5, 0, 59, date.get(Calendar.SECOND));
        // A year change can narrow or widen the month list, which in turn changes the days, so
        // both are rebuilt. Each keeps its old value wherever the new list still allows it.
        wheels[0].setOnItemSelectedListener(index -> {
            updateMonths(value(1));
            updateDays(value(2));
        });
        wheels[1].setOnItemSelectedListener(index -> updateDays(value(2)));
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so hours, minutes, seconds and milliseconds are 0 rather
        // than the current time.
        calendar.clear();
        calendar.set(year, 0, 1);
        return calendar;
    }

    private void setValues(WheelView wheel, int column, int from, int to, int selected) {
        List<String> values = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            // Years are unpadded. Other columns are two digits in the ENGLISH locale, so 7 becomes
            // "07".
            values.add(column == 0 ? String.valueOf(v) : String.format(Locale.ENGLISH, "%02d", v));
        }
        firstValue[column] = from;
        wheel.setAdapter(new ArrayWheelAdapter<>(values));
        // The index is the value's distance from from, held to the list. With from 3 and to 12,
        // selected 1 gives max(0, 1 - 3) = 0, showing 03; selected 15 gives 12 - 3 = 9.
        wheel.setCurrentItem(Math.max(0, Math.min(selected, to) - from));
    }

    private int value(int column) {
        // For example, firstValue 1990 and current index 5 give 1995.
        return firstValue[column] + wheels[column].getCurrentItem();
    }

    private void updateMonths(int month) {
        int year = value(0);
        // Example with a start of 15 March 2020 and an end of 10 June 2021: year 2020 offers
        // months 3 to 12, year 2021 offers 1 to 6, and any other year offers 1 to 12. Calendar
        // months are zero-based, hence the + 1.
        int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        // A previous month below the new first month is raised to it, and setValues caps one above
        // the last month.
        setValues(wheels[1], 1, from, to, Math.max(from, month));
    }

    private void updateDays(int day) {
        int year = value(0);
        int month = value(1);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Setting day 1 of the chosen month lets getActualMaximum give its length, such as 29 for
        // February 2024 or 28 for February 2023.
        calendar.set(year, month - 1, 1);
        int from = 1;
        int to = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In the start's own year and month, days begin at the start day. In the end's own year
        // and month, they stop at the end day. Both limits apply when start and end fall in the
        // same month.
        if (year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1) {
            from = start.get(Calendar.DAY_OF_MONTH);
        }
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            to = Math.min(to, end.get(Calendar.DAY_OF_MONTH));
        }
        setValues(wheels[2], 2, from, to, Math.max(from, day));
    }

    @Override
    public void onSubmit(View submit) {
        if (builder.listener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month goes back to zero-based here, and clear() leaves milliseconds at 0.
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        builder.listener.onTimeSelect(calendar.getTime(), submit);
    }
}
