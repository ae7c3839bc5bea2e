/*
 * Builds a rounded, clickable pill in code: a 20dp icon, then a 15sp white label 6dp to its right,
 * centred inside 12dp padding. setText and setIcon only fill the two children; the caller supplies
 * the text and the icon resource.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

/**
 * The unlock button of a locked chapter: what it costs (coins, bonus or both) beside the icon of
 * the currency.
 */
public class UnLockChapterTextView extends LinearLayout {

    public ImageView iconView;
    public TextView textView;

    public UnLockChapterTextView(Context context) {
        super(context);
        initView(context);
    }

    public UnLockChapterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        // The rounded background is drawn in code, with its colour taken from tab_title_color.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(24));
        background.setColor(ContextCompat.getColor(context, R.color.tab_title_color));
        setBackground(background);
        // Clickable so taps are consumed here rather than turning the page behind.
        setClickable(true);
        iconView = new ImageView(context);
        // The icon is fixed at 20 by 20 dp, whatever the size of the image.
        addView(iconView, new LayoutParams(dp(20), dp(20)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(6);
        addView(textView, textParams);
    }

    /**
     * Converts dp to pixels for this screen and truncates the result: 12dp at density 2.75 gives
     * 33, and 6dp gives 16.5, which is cast to 16.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }
}
