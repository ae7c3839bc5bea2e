/*
 * Gathers a date/time picker's settings through chainable setters and passes the builder itself to
 * TimePickerView in build. The wheel set comes from type, the selectable span from startDate and
 * endDate, and the preselected value from date. All three dates stay null until set. The other
 * fields only shape the look and the labels next to each wheel.
 */
package com.teltavik.manga.base.picker.builder;

import android.content.Context;
import android.view.Gravity;

import com.teltavik.manga.base.picker.listener.OnTimeSelectListener;
import com.teltavik.manga.base.picker.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the look and range of a date/time picker; build() makes the TimePickerView.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener listener;
    /**
     * Which wheels are shown: year, month, day, hours, minutes, seconds.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String cancelText = "Cancel";
    public String submitText = "Submit";
    public int contentTextSize = 18;
    public int gravity = Gravity.CENTER;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int submitColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFF333333;
    public int bgColor = 0xFF333333;
    public float lineSpacingMultiplier = 1.6F;
    /**
     * startDate, endDate and date are null until set, so a picker built without them gets no range
     * or preset from this builder.
     */
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public boolean outSideCancelable = true;
    /**
     * One label per wheel in type's order, year to seconds; setLabel replaces all six at once.
     */
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public boolean isDialog = false;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores the caller's array itself, not a copy, so changing that array later changes the
     * wheels this builder asks for; the default shows year, month and day only.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        this.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    /**
     * Both ends are stored as given; passing null for one leaves that end unset.
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /**
     * Arguments must come in wheel order; for example, setLabel("Y", "M", "D", "h", "m", "s")
     * stores "Y" in labels[0], beside the year wheel.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * Each call makes a new TimePickerView and hands it this builder.
     */
    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
