/*
 * Builds a clickable VIP unlock panel by inflating a layout into this RelativeLayout, finding its
 * type label, tips label and icon, and styling them for night or light reading. Both constructors
 * run initView, which caches three colours and then applies the theme from the reading settings'
 * current night-mode flag.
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

public class VIPUnLockChapterTextView extends RelativeLayout {

    public TextView typeText;
    public TextView tipsText;
    public ImageView iconView;

    public int  nightTipsColor;
    public int  lightTipsColor;
    public int  tabTitleColor;

    /**
     * Inflation must come before the findViewById lookups, and the views and colours must all be
     * set before applyTheme runs, because applyTheme uses each of them.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.layout_chapter_unlock_vip_view, this);
        nightTipsColor = ContextCompat.getColor(context, R.color.white_50);
        lightTipsColor = ContextCompat.getColor(context, R.color.light_tips_color);
        tabTitleColor = ContextCompat.getColor(context, R.color.tab_title_color);
        typeText = findViewById(R.id.tv_type);
        iconView = findViewById(R.id.iv_icon);
        tipsText = findViewById(R.id.tv_tips);
        setClickable(true);
        applyTheme(ReadSettingManager.getInstance().isNightMode());
    }

    public VIPUnLockChapterTextView(Context context) {
        super(context);
        initView(context);
    }

    public VIPUnLockChapterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Swaps the background, icon and text colours. Night mode gives the type label tabTitleColor
     * and the tips label white_50, while light mode gives both labels lightTipsColor. Creation
     * reads the night-mode flag only once, so call this again to follow a later theme change.
     */
    public void applyTheme(boolean isNightMode){
        if (isNightMode){
            setBackgroundResource(R.drawable.bg_free_to_read_night_vip);
            iconView.setImageResource(R.drawable.vip_unlock_icon);
            tipsText.setTextColor(nightTipsColor);
            typeText.setTextColor(tabTitleColor);
        }else {
            setBackgroundResource(R.drawable.bg_free_to_read_vip);
            iconView.setImageResource(R.drawable.vip_icon_light);
            tipsText.setTextColor(lightTipsColor);
            typeText.setTextColor(lightTipsColor);
        }
    }

    /**
     * Both overloads write only to the type label, so tipsText keeps whatever the layout gives it.
     */
    public void setText(String text) {
        typeText.setText(text);
    }

    public void setText(SpannableString text) {
        typeText.setText(text);
    }




}
