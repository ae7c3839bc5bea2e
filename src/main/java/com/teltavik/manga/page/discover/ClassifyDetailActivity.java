/*
 * Shows one ClassifyDetailFragment per category in a ViewPager, with a tab indicator and a title
 * that follows the selected category. createPresenter reads the start position, title and category
 * list from the intent extras and creates no presenter, so initViews depends on it having run
 * first. Tab clicks and page swipes both go through selectPosition, which keeps currentPosition
 * and the title in step.
 */
package com.teltavik.manga.page.discover;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;

import app.passcard.history.FragmentsAdapter;
import app.listener.TabClickListener;
import app.mvp.DisposableView;
import app.discover.adapter.CategoryTabAdapter;
import app.discover.contract.DiscoverBaseView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ClassifyDetailActivity extends BaseMvpActivity<DisposableView> implements TabClickListener {

    @BindView(R.id.title_view)
    SimpleTitleView mTitleView;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPagerContainer;

    private String title;
    private int currentPosition;
    private List<CategoryTagBean> categories;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_classify_detail);
    }

    @Override
    public DiscoverBaseView createPresenter() {
        Bundle bundle = getIntent().getExtras();
        // A missing position reads as 0, the first tab.
        currentPosition = bundle.getInt("position");
        title = bundle.getString("title");
        categories = bundle.getParcelableArrayList("discover_classify_index");

        return null;
    }

    @Override
    public void initViews() {
        mTitleView.setTitle(title);

        // Without categories only the title is shown; no tabs or pages are built.
        if (categories == null || categories.size() == 0) {
            return;
        }

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            CategoryTagBean categoryTagBean = categories.get(i);
            // Each page is built from its category's cid and type.
            ClassifyDetailFragment fragment = ClassifyDetailFragment.newInstance(categoryTagBean.getCid(), categoryTagBean.getType());
            fragments.add(fragment);
        }

        CommonNavigator navigator = new CommonNavigator(Utils.getApp());
        navigator.setAdapter(new CategoryTabAdapter(categories, this));
        mIndicator.setNavigator(navigator);
        FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        mViewPagerContainer.setAdapter(adapter);
        // Keeps every page alive: with 6 categories all 6 fragments stay created, so switching
        // tabs does not rebuild and reload them.
        mViewPagerContainer.setOffscreenPageLimit(fragments.size());
        ViewPagerHelper.bind(mIndicator, mViewPagerContainer);
        mViewPagerContainer.setCurrentItem(currentPosition);
        // Added after setCurrentItem, so the opening page does not run selectPosition and the
        // title passed in the extras stays.
        mViewPagerContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectPosition(i);
            }
        });
    }

    private void selectPosition(int position) {
        this.currentPosition = position;
        // position must be a valid index into categories.
        title = categories.get(position).getName();
        mTitleView.setTitle(title);
    }

    @Override
    public void onTabClick(View v, int position) {
        // When the page changes, the pager's listener repeats this same update.
        selectPosition(position);
        mViewPagerContainer.setCurrentItem(position);
    }
}
