/*
 * Builds a fixed title bar in code: every constructor runs initView, which adds a 44dp back button
 * at the start and a centred single-line title, both tinted white over the main background colour.
 * The back button reads the titleClickListener field at tap time, so a listener set or replaced
 * later takes effect without rebuilding anything. setTitleName and the public view fields let a
 * screen change the bar after construction.
 */
package com.teltavik.manga.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

import app.title.callback.CommonTitleClickDefaults;

/**
 * A title bar on the dark band, with a white back arrow and title. The back arrow is reported
 * to the OnCommonTitleClickListener; without a listener it does nothing, so the screen decides
 * what back means (a web page may step back through its history first).
 */
public class CommonTitleView extends FrameLayout {

    /**
     * Public, so a screen can hide or restyle the button directly; its click handler is set in
     * initView.
     */
    public ImageView backView;
    public TextView titleView;
    /**
     * Read on every back tap; while it is null the tap is ignored.
     */
    public OnCommonTitleClickListener titleClickListener;

    /**
     * Every callback has an empty default, so a listener overrides only the ones it needs.
     */
    public interface OnCommonTitleClickListener {
        /**
         * Delegates to CommonTitleClickDefaults and passes the listener itself; of the five
         * callbacks, this view only ever calls this one.
         */
        default void onTitleBackClick() {
            CommonTitleClickDefaults.onTitleBackClick(this);
        }

        default void onLeftButtonClick() {
            CommonTitleClickDefaults.onLeftButtonClick(this);
        }

        default void onRightOneButtonClick() {
            CommonTitleClickDefaults.onRightOneButtonClick(this);
        }

        default void onRightTwoButtonClick() {
            CommonTitleClickDefaults.onRightTwoButtonClick(this);
        }

        default void onRightTvButtonClick() {
            CommonTitleClickDefaults.onRightTvButtonClick(this);
        }
    }

    public CommonTitleView(Context context) {
        super(context);
        initView(context);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // A minimum rather than a fixed height, so a taller height from the parent layout still
        // applies.
        setMinimumHeight(dp(44));
        setBackgroundColor(ContextCompat.getColor(context, R.color.main_back_ground));
        int tint = ContextCompat.getColor(context, R.color.white);

        backView = new ImageView(context);
        backView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        backView.setColorFilter(tint);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(v -> {
            if (titleClickListener != null) {
                titleClickListener.onTitleBackClick();
            }
        });
        // A 44dp square that matches the bar's minimum height, so the touch target is as tall as
        // the bar.
        addView(backView, new LayoutParams(dp(44), dp(44), Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(tint);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal 48dp margins on both sides keep a long title clear of the 44dp back button and
        // keep the text centred in the whole bar.
        titleParams.leftMargin = dp(48);
        titleParams.rightMargin = dp(48);
        addView(titleView, titleParams);
    }

    /**
     * Converts dp to whole pixels by truncation: 44dp at density 3.0 gives 132px, and 1.5dp at
     * density 1.0 gives 1px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitleName(String title) {
        titleView.setText(title);
    }

    public void setOnCommonTitleClickListener(OnCommonTitleClickListener listener) {
        this.titleClickListener = listener;
    }
}
