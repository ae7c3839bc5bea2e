/*
 * Shows a remaining duration as three two-digit fields for hours, minutes and seconds. setTime
 * takes milliseconds, truncates them to whole seconds, clamps negatives to zero and splits the
 * total. Hours are not wrapped at 24, so 100 hours or more prints three or more digits.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.ViewFreeLimitCountDownBinding;

import java.util.Locale;

public class FreeLimitCountDownView extends LinearLayout {

    public ViewFreeLimitCountDownBinding binding;

    public FreeLimitCountDownView(Context context) {
        super(context);
        initBinding(context);
    }

    public FreeLimitCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public FreeLimitCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public final void initBinding(Context context) {
        binding = ViewFreeLimitCountDownBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Example: 3,725,999 ms gives 3725 s, then 62 min, which splits into 01, 02 and 05; a null
     * argument throws on unboxing.
     */
    public void setTime(Long differenceTime) {
        long seconds = differenceTime / 1000;
        // A past deadline, such as -500 ms, shows 00 in every field.
        seconds = seconds <= 0 ? 0 : seconds;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        seconds = seconds % 60;
        // Formatting with the default locale can produce that locale's digits rather than ASCII
        // ones.
        binding.hoursText.setText(String.format(Locale.getDefault(), "%02d", hours));
        binding.minutesText.setText(String.format(Locale.getDefault(), "%02d", minutes));
        binding.secondsText.setText(String.format(Locale.getDefault(), "%02d", seconds));
    }
}
