/*
 * Tab title for a MagicIndicator navigator with two fixed looks, normalColor and selectedColor,
 * both at 13sp in the bold font. Because onEnter and onLeave are empty, nothing blends during a
 * swipe: the look switches at once when the navigator calls onSelected or onDeselected.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.teltavik.manga.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AuthorProfileTabTitleView extends SimplePagerTitleView {

    /**
     * Public and mutable; a new value takes effect only at the next onSelected or onDeselected
     * call.
     */
    public int normalColor = Color.parseColor("#80FFFFFF");
    public int selectedColor = Color.parseColor("#FFFFFF");

    public AuthorProfileTabTitleView(Context context) {
        super(context);
        // 16dp left and right and 9dp top and bottom, converted to pixels for the screen density.
        int horizontal = UIUtil.dip2px(context, 16);
        int vertical = UIUtil.dip2px(context, 9);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        // The font is looked up again through ResourcesCompat on every selection change.
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_bold));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_bold));
    }
}
