/*
 * A horizontal LinearLayout with a progress text that takes the spare width on the left and a
 * status text that wraps its content on the right. refresh reads the clock and the latest battery
 * broadcast each time it is called and writes them into the status text; construction calls it
 * once. Nothing here repeats the refresh, so callers decide when the footer updates.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * The line under a reader page: the reading progress on the left, the battery level and the
 * time of day on the right. refresh() brings the time and battery up to date; the progress stays
 * until setProgress changes it.
 */
public class BookPageFooter extends LinearLayout {

    /**
     * Mid grey, readable on the light and the dark page backgrounds.
     */
    public static final int TEXT_COLOR = 0x99888888;

    public TextView progressView;
    public TextView statusView;

    public BookPageFooter(Context context) {
        super(context);
        initView(context);
    }

    public BookPageFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp at the sides and 8 dp above and below. At density 2 that is 32 px and 16 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        progressView = footerText(context);
        // Weight 1 with width 0 lets the progress fill the space the status text leaves.
        addView(progressView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        statusView = footerText(context);
        statusView.setGravity(Gravity.END);
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Called at construction so the status line is never blank.
        refresh();
    }

    private static TextView footerText(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        view.setTextColor(TEXT_COLOR);
        view.setSingleLine(true);
        return view;
    }

    public void setProgress(String progress) {
        progressView.setText(progress);
    }

    public void refresh() {
        // The time format follows the device's 12 or 24 hour setting.
        String time = DateFormat.getTimeFormat(getContext()).format(new Date());
        // A null receiver registers nothing and returns the last battery broadcast, or null if
        // there is none.
        Intent battery = getContext().getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Missing data becomes -1, which the check below turns into a time-only status.
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A scale of 0 is excluded so the division cannot fail.
        if (level >= 0 && scale > 0) {
            // Integer division truncates. For example, level 45 with scale 100 shows 45%, and
            // level 150 with scale 200 shows 75%.
            statusView.setText((level * 100 / scale) + "%  " + time);
        } else {
            statusView.setText(time);
        }
    }
}
