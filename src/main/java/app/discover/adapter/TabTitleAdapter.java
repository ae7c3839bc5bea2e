/*
 * Supplies the titles for a tab strip: each tab is a scaling title view centred on its text. A tap
 * on a tab is forwarded to the TabClickListener with the tapped view and the tab index.
 * getIndicator supplies no indicator object.
 */
package app.discover.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.teltavik.manga.page.discover.widget.ScaleTransitionPagerTitleView;

import app.listener.TabClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabTitleAdapter extends CommonNavigatorAdapter {

    public TabClickListener tabClickListener;
    public List<String> titles;


    public TabTitleAdapter(List<String> titles, TabClickListener tabClickListener) {
        // Copies the titles into its own list, so later changes to the caller's list do not change
        // the tab count.
        this.titles = new ArrayList<>();
        this.titles.addAll(titles);
        this.tabClickListener = tabClickListener;
    }

    private void onTabClick(int position, View v) {
        if (tabClickListener != null) {
            tabClickListener.onTabClick(v, position);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setText(titles.get(index));
        scaleTransitionPagerTitleView.setGravity(Gravity.CENTER);
        // index is final and captured by the lambda, so each view reports its own tab.
        scaleTransitionPagerTitleView.setOnClickListener((view) -> onTabClick(index, view));
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns null, so no indicator object is supplied to the navigator.
        return null;
    }
}
