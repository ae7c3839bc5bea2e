/*
 * Draws tabs as TextViews created in code, one per TabEntity, each taking an equal share of the
 * width. currentTab is the only selection state: taps and setCurrentTab write it, and updateTabs
 * repaints every child from it, tinting the chosen title and giving it the rounded background. The
 * listener is optional and is called only on taps.
 */
package com.teltavik.manga.page.novel.widget.commontab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

import java.util.ArrayList;

import app.reader.core.page.novel.tab.entity.OnTabSelectListener;
import app.reader.core.page.novel.tab.entity.TabEntity;

/**
 * A row of equal-width tabs, one chosen at a time; the chosen one sits on a rounded block.
 * A tap on another tab chooses it and calls onTabSelect; a tap on the chosen one calls
 * onTabReselect. setCurrentTab chooses a tab without telling the listener.
 */
public class CommonTabLayout extends LinearLayout {

    public final ArrayList<TabEntity> tabEntities = new ArrayList<>();
    /**
     * Not checked against the tab count. A value outside 0 to size−1, for example after setTabData
     * with fewer tabs, leaves no tab highlighted.
     */
    public int currentTab;
    public OnTabSelectListener tabSelectListener;

    public CommonTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<TabEntity> entities) {
        // Copies the entries, so later changes to the caller's list don't reach the tabs. The old
        // views are removed and rebuilt; currentTab is kept as it was.
        tabEntities.clear();
        tabEntities.addAll(entities);
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < tabEntities.size(); i++) {
            // Captured once per loop pass, so each click handler reports its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1: with three tabs, each gets a third of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        // Tapping the chosen tab changes nothing and only reports a reselect.
        if (position == currentTab) {
            if (tabSelectListener != null) {
                tabSelectListener.onTabReselect(position);
            }
            return;
        }
        // The choice is stored and repainted before onTabSelect, so the listener already sees
        // currentTab at the new position.
        setCurrentTab(position);
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(position);
        }
    }

    /**
     * Can be called before setTabData: the value is stored, and the repaint that setTabData ends
     * with applies it.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    private void updateTabs() {
        int selected = ContextCompat.getColor(getContext(), R.color.tab_title_color);
        int normal = ContextCompat.getColor(getContext(), R.color.white_50);
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because only setTabData adds children, and they are all TextViews.
            TextView tab = (TextView) getChildAt(i);
            boolean current = i == currentTab;
            tab.setTextColor(current ? selected : normal);
            if (current) {
                // A new drawable is made on each repaint, because tabs that are not chosen have
                // their background set to null.
                GradientDrawable block = new GradientDrawable();
                block.setCornerRadius(radius);
                block.setColor(ContextCompat.getColor(getContext(), R.color.white_10));
                tab.setBackground(block);
            } else {
                tab.setBackground(null);
            }
        }
    }
}
