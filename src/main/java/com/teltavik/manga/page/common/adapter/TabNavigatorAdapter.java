/*
 * Supplies a MagicIndicator's CommonNavigator with one colour-fading title view per entry in
 * titles, plus a fixed-size underline. The navigator reads getCount, builds each title through
 * getTitleView and builds the line through getIndicator. setTitles swaps the list contents, and
 * notifyDataSetChanged makes the navigator ask for them again.
 */
package com.teltavik.manga.page.common.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.teltavik.manga.R;

import app.listener.TabClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Text tabs for a MagicIndicator on the dark pages (inbox, book center): the titles may be styled
 * text, and setTitles replaces them in place. Tab clicks go to an optional TabClickListener.
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Final and refilled in place, so getCount and getTitleView always read the current list.
     */
    public final List<CharSequence> titles = new ArrayList<>();
    public final TabClickListener tabClickListener;
    /**
     * Both colours are resolved once in the constructor and shared by every title view.
     */
    public final int normalColor;
    public final int selectedColor;

    /**
     * The titles are copied, so later changes to the caller's list show only through setTitles.
     */
    public TabNavigatorAdapter(Context context, List<CharSequence> titles, TabClickListener tabClickListener) {
        this.titles.addAll(titles);
        this.tabClickListener = tabClickListener;
        normalColor = ContextCompat.getColor(context, R.color.white_60);
        selectedColor = ContextCompat.getColor(context, R.color.white);
    }

    public void setTitles(List<CharSequence> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setText(titles.get(index));
        // Each view captures its own index, so the listener gets the position the title had when
        // it was built.
        titleView.setOnClickListener(v -> dispatchTabClick(index, v));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the set width instead of the title's width: 16 dp wide, 2
        // dp high, with a 1 dp corner radius.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(ContextCompat.getColor(context, R.color.tab_text_select_color));
        indicator.setLineWidth(ConvertUtils.dp2px(16));
        indicator.setLineHeight(ConvertUtils.dp2px(2));
        indicator.setRoundRadius(ConvertUtils.dp2px(1));
        return indicator;
    }

    private void dispatchTabClick(int index, View view) {
        // The listener is optional; without one, the adapter does nothing else on a tap.
        if (tabClickListener != null) {
            tabClickListener.onTabClick(view, index);
        }
    }
}
