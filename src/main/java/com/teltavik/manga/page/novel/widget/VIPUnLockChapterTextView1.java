/*
 * Shows the same clickable VIP unlock panel as the three-view version, but with only a type label
 * and an icon, inflated from its own layout. Construction caches the light and title colours,
 * finds both views, and then applies the theme for the reading settings' current night-mode flag.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

import app.reader.core.page.novel.setting.ReadSettingManager;

public class VIPUnLockChapterTextView1 extends RelativeLayout {

    public TextView typeText;
    public ImageView iconView;

    public int  lightTipsColor;
    public int  tabTitleColor;

    /**
     * The views and colours are set before applyTheme runs, because applyTheme uses iconView,
     * typeText and both cached colours.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.layout_chapter_unlock_vip_view_1, this);
        ContextCompat.getColor(context, R.color.white_50);
        lightTipsColor = ContextCompat.getColor(context, R.color.light_tips_color);
        tabTitleColor = ContextCompat.getColor(context, R.color.tab_title_color);
        typeText = findViewById(R.id.tv_type);
        iconView = findViewById(R.id.iv_icon);
        setClickable(true);
        applyTheme(ReadSettingManager.getInstance().isNightMode());
    }

    public VIPUnLockChapterTextView1(Context context) {
        super(context);
        initView(context);
    }

    public VIPUnLockChapterTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Night mode pairs the night background and unlock icon with tabTitleColor for the label.
     * Light mode uses the light background, the light icon and lightTipsColor. The flag is read
     * only at creation, so a theme switch needs another call.
     */
    public void applyTheme(boolean isNightMode){
        if (isNightMode){
            setBackgroundResource(R.drawable.bg_free_to_read_night_vip);
            iconView.setImageResource(R.drawable.vip_unlock_icon);
            typeText.setTextColor(tabTitleColor);
        }else {
            setBackgroundResource(R.drawable.bg_free_to_read_vip);
            iconView.setImageResource(R.drawable.vip_icon_light);
            typeText.setTextColor(lightTipsColor);
        }
    }

    /**
     * Either overload replaces only the label's text, and its colour stays as the last applyTheme
     * call set it.
     */
    public void setText(String text) {
        typeText.setText(text);
    }

    public void setText(SpannableString text) {
        typeText.setText(text);
    }




}
