/*
 * Builds the add cell in code, with no layout file: a rounded, translucent box holding a large
 * plus sign, fixed in size and centred horizontally. Every constructor runs initView, so the cell
 * looks the same however it is created.
 */
package com.teltavik.manga.page.library.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

/**
 * The shelf cell after the last book: a cover-sized frame with a plus sign that opens the
 * discover tab (the click is handled by the shelf adapter).
 */
public class ShelfAddItemView extends FrameLayout {

    public ShelfAddItemView(Context context) {
        super(context);
        initView(context);
    }

    public ShelfAddItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShelfAddItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The plus is a plain TextView sized in sp, so it scales with the system font setting.
        TextView plus = new TextView(context);
        plus.setText("+");
        plus.setGravity(Gravity.CENTER);
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        plus.setTextColor(ContextCompat.getColor(context, R.color.white_50));
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(6));
        frame.setColor(ContextCompat.getColor(context, R.color.white_10));
        plus.setBackground(frame);
        // The box is 90 × 120dp with 20dp on each side, so the frame wants at least 130dp of
        // width.
        LayoutParams params = new LayoutParams(dp(90), dp(120), Gravity.CENTER_HORIZONTAL);
        params.leftMargin = dp(20);
        params.rightMargin = dp(20);
        addView(plus, params);
    }

    private int dp(float value) {
        // The pixel value is truncated: 6dp at density 2.625 is 15.75 and becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
