/*
 * Supplies the tab strip of a MagicIndicator CommonNavigator: one DiscoverTabTitleView per title
 * and one line indicator under the selected tab. A tap on a title goes to the TabClickListener
 * given at construction, with the view and the tab's index.
 */
package app.discover.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.teltavik.manga.page.discover.widget.DiscoverTabTitleView;

import app.listener.TabClickListener;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public List<String> titles;
    public TabClickListener tabClickListener;

    public TabNavigatorAdapter(List<String> list, TabClickListener tabClickListener) {
        // Titles are copied into a new list, so later changes to the caller's list don't change
        // the tabs; a null list throws NullPointerException.
        this.titles = new ArrayList<>();
        titles.addAll(list);
        this.tabClickListener = tabClickListener;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        // MODE_EXACTLY draws the line at the fixed 16 dp width set below rather than at the tab's
        // width; the two interpolators shape how it stretches while moving between tabs.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(Color.parseColor("#FE582D"));
        indicator.setLineWidth(ConvertUtils.dp2px(16));
        indicator.setLineHeight(ConvertUtils.dp2px(2));
        indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        DiscoverTabTitleView titleView = new DiscoverTabTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setGravity(Gravity.CENTER);
        // index is captured per title view, so each tap reports the tab that view was built for.
        titleView.setOnClickListener(v -> dispatchTabClick(index, v));
        return titleView;
    }

    private void dispatchTabClick(int index, View view) {
        if (tabClickListener != null) {
            tabClickListener.onTabClick(view, index);
        }
    }
}
