/*
 * Hosts a tab strip and a ViewPager of discover pages, both built from a tab list that the
 * presenter delivers to showTabNames. onResume asks the presenter for tabs whenever childFragments
 * is still null or empty, so the request repeats on each return until one reply builds at least
 * one page. showTabNames fills childFragments and titles in the same order, so each tab index is
 * also its page index. The retry button on the empty view refreshes tabs again, and
 * refreshCurrentPage scrolls the visible child page to its top.
 */
package com.teltavik.manga.page.discover;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverTabNameBean;
import com.teltavik.manga.page.discover.mvp.DiscoverHomepagePresenter;

import app.passcard.history.FragmentsAdapter;
import app.common.Navigator;
import app.config.AppConstants;
import app.discover.adapter.TabTitleAdapter;
import app.discover.contract.TabNameListView;
import app.discover.contract.TabRefreshView;
import app.mvp.ErrorViewHelper;
import analytics.EventLogger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 发现主页
 */
public class DiscoverFragment extends BaseMvpFragment<TabRefreshView> implements TabNameListView {
    @BindView(R.id.tab_indicator)
    public MagicIndicator tabIndicator;
    @BindView(R.id.vp_container)
    public ViewPager     vpContainer;
    @BindView(R.id.fl_turntable)
    public FrameLayout flTurntable;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;

    /**
     * Stays null until the first showTabNames call. onResume treats null or empty as "no tabs
     * yet", and refreshCurrentPage does nothing in that state.
     */
    public List<Fragment> childFragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void showTabNames(List<DiscoverTabNameBean> data) {
        List<String> titles = new ArrayList<>();

        childFragments = new ArrayList<>();
        // The four checks are independent ifs, matched on either the code or the name, so page
        // order follows the order of data. For example, items with codes 201 then 200 give Rank at
        // index 0 and Discover at index 1. An item that matches none of the checks adds no page.
        for (DiscoverTabNameBean item : data) {
            // The == comparisons below unbox this Integer, so each item must carry a non-null
            // code.
            Integer homepageCode = item.getHomepageCode();
            String homepageName = item.getHomepageName();
            // 200 发现
            if (homepageCode == 200 || "Discover".equals(homepageName)) {
                childFragments.add(new ChildDiscoverFragment());
                titles.add("Discover");
            }
            // 201 排行
            if (homepageCode == 201 || "Rank".equals(homepageName)) {
                childFragments.add(new ChildRankFragment());
                titles.add("Rank");
            }
            // 203 FREE
            if (homepageCode == 203 || "free".equals(homepageName)) {
                childFragments.add(new ChildFreeFragment());
                titles.add("Free");
            }
            // 202 上新
            if (homepageCode == 202 || "new".equals(homepageName)) {
                childFragments.add(new ChildNewFragment());
                titles.add("New");
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(Utils.getApp());
        // The adapter reports a tapped title's index to selectTab, which moves the pager to the
        // page at that same index.
        commonNavigator.setAdapter(new TabTitleAdapter(titles, this::selectTab));
        tabIndicator.setNavigator(commonNavigator);

        FragmentsAdapter adapter = new FragmentsAdapter(getChildFragmentManager(), childFragments);
        vpContainer.setAdapter(adapter);
        // 为ViewPager设置缓冲页面,防止页面重新初始化操作
        vpContainer.setOffscreenPageLimit(childFragments.size());
        // Keeps the indicator's selection in step with pager swipes.
        ViewPagerHelper.bind(tabIndicator, vpContainer);
    }

    private void selectTab(View view, int index) {
        vpContainer.setCurrentItem(index);
    }

    @OnClick({R.id.fl_turntable})
    public void turntableClick() {
        // When showForceLogin returns true, the click ends here and no page opens.
        if (Navigator.showForceLogin())
            return;
        String url = AppConstants.WEB_BASE_URL + "#lottery?hideNav=1";
        EventLogger.logMineClick("lottery");
        Navigator.openUrl(getActivity(), url);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @Override
    public void showEmptyErrorView(String title, String type) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.setActionText(R.string.txt_net_reload);
            emptyErrorView.showEmptyView(title, type);
            emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
        }
    }

    private void onRetryClick(View view) {
        //重新刷新
        showLoadingDialog();
        // A successful reply comes back through showTabNames, which rebuilds the pages and the
        // tabs.
        presenter.refreshTabs();
    }

    @Override
    public TabRefreshView createPresenter() {
        return new DiscoverHomepagePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //当返回至首页时,若该页面没有数据,刷新数据
        if (null == childFragments || childFragments.size() <= 0) {
            presenter.refreshTabs();
        }
    }

    /**
     * 刷新当前的Fragment
     */
    public void refreshCurrentPage() {
        if (vpContainer != null && childFragments != null && childFragments.size() != 0) {
            int currentItem = vpContainer.getCurrentItem();
            // The cast is chosen by position alone: 0 Discover, 1 Rank, 2 New, 3 Free. The page at
            // each index must be of that type or the cast throws ClassCastException. Positions
            // above 3 do nothing.
            switch (currentItem) {
                case 0:
                    ((ChildDiscoverFragment) childFragments.get(currentItem)).scrollToTop();
                    break;
                case 1:
                    ((ChildRankFragment) childFragments.get(currentItem)).scrollToTop();
                    break;
                case 2:
                    ((ChildNewFragment) childFragments.get(currentItem)).scrollToTop();
                    break;
                case 3:
                    ((ChildFreeFragment) childFragments.get(currentItem)).scrollToTop();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // The loading state shown is the view that ErrorViewHelper.showNoNetworkView puts on this
        // fragment.
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }

    @Override
    public void showMessage(String msg, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, code);
    }

    @Override
    public void showMessage(int msgRes) {
        ErrorViewHelper.showErrorCode(this, msgRes);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }
}
