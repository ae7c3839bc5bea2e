/*
 * Tab title for the discover navigator with two fixed looks: selected uses selectedColor at 23sp
 * in the bold font, and unselected uses normalColor at 17sp in the regular font. Empty onEnter and
 * onLeave mean the size and color never change gradually during a swipe; the switch happens when
 * onSelected or onDeselected is called.
 */
package com.teltavik.manga.page.discover.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.teltavik.manga.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DiscoverTabTitleView extends SimplePagerTitleView {

    public int normalColor = Color.parseColor("#00000A");
    public int selectedColor = Color.parseColor("#FE582D");

    public DiscoverTabTitleView(Context context) {
        super(context);
        // Horizontal padding only, so the title's height comes from its text size.
        int dp16 = UIUtil.dip2px(context, 16);
        setPadding(dp16, 0, dp16, 0);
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
        // Changing text size changes the title's width, so the tab strip lays out again on each
        // selection change.
        setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_bold));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins));
    }
}
