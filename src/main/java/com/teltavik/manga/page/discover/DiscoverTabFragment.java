/*
 * Hosts the discover screen. When the presenter delivers tab data to showTabs, one
 * DiscoverIndexFragment is created per tab, and a MagicIndicator navigator is bound to the
 * ViewPager so taps and swipes keep the two in step. The inbox red dot is driven from three
 * places: showSelectedTab, the main-thread push event, and onFragmentHide, which reads
 * SharedPreferences to decide whether to show the dot directly or hand off to the presenter.
 * Header taps open search, the welfare web page or the inbox. The bound EmptyErrorView serves as
 * both the loading indicator and the error screen, and its action button re-enters the loading
 * state.
 */
package com.teltavik.manga.page.discover;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverTabBean;
import com.teltavik.manga.page.discover.mvp.DiscoverTabPresenter;
import com.teltavik.manga.page.mine.InboxActivity;
import com.teltavik.manga.page.search.SearchActivity;
import com.opensource.svgaplayer.SVGAImageView;

import analytics.EventLogger;
import app.config.AppConstants;
import app.mvp.ErrorViewHelper;
import app.common.DeviceUtils;
import app.common.Navigator;
import app.common.SpUtils;
import app.passcard.history.FragmentsAdapter;
import app.listener.TabClickListener;
import app.discover.adapter.TabNavigatorAdapter;
import app.discover.contract.BookListView;
import app.discover.contract.DiscoverTabView;
import app.stub.Spacer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页tab Fragment
 */
public class DiscoverTabFragment extends BaseMvpFragment<BookListView> implements DiscoverTabView, TabClickListener {

    @BindView(R.id.ll_content)
    public View llContent;

    @BindView(R.id.tab_indicator)
    public MagicIndicator mIndicator;
    @BindView(R.id.vp_container)
    public ViewPager mVpContainer;
    @BindView(R.id.svgaImage)
    public SVGAImageView mSvgaImage;
    @BindView(R.id.iv_welfare)
    public ImageView mIvWelfare;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;

    /**
     * Rebuilt on every showTabs call and holds the tab pages in the same order as tabTitles.
     */
    public FragmentsAdapter pagerAdapter;
    /**
     * Tab labels indexed by pager position; onTabClick reads them for the analytics label, so they
     * must line up one to one with the page fragments.
     */
    public ArrayList<String> tabTitles;
    @BindView(R.id.v_inbox_red_dot)
    public View vInboxRedDot;
    /**
     * Set by onVisible and cleared by onFragmentHide.
     */
    public boolean isPageVisible = false;
    /**
     * Last value read from the push_message_type preference; -1 is the default when the key is
     * absent, and it routes onFragmentHide to the presenter's showBookIds branch.
     */
    public int pushMessageType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_tab;
    }

    @Override
    public BookListView createPresenter() {
        return new DiscoverTabPresenter(this);
    }

    /**
     * 点击error view事件处理
     *
     */
    private void onEmptyRetryClick(View view) {
        // Switches the error view back into its loading state before calling the presenter's
        // showEmpty, so the old error content is replaced right away.
        showLoadingDialog();
        presenter.showEmpty();
    }

    @Override
    public void showTabs(List<DiscoverTabBean> data) {
        // Titles and pages are built in one pass, so index i of tabTitles, fragments and the
        // indicator all refer to the same tab; for example, data [A with id 3, B with id 7] gives
        // titles [A, B] and pages for type ids 3 and 7. An empty list yields an empty pager and
        // indicator.
        tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiscoverTabBean tabBean = data.get(i);
            tabTitles.add(tabBean.getTypeName());
            DiscoverIndexFragment fragment = DiscoverIndexFragment.newInstance(tabBean.getTypeId());
            fragments.add(fragment);
        }

        // The navigator adapter calls back into onTabClick through this fragment as the
        // TabClickListener.
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getApp());
        TabNavigatorAdapter navigatorAdapter = new TabNavigatorAdapter(tabTitles, this);
        commonNavigator.setAdapter(navigatorAdapter);

        mIndicator.setNavigator(commonNavigator);
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        pagerAdapter = new FragmentsAdapter(getChildFragmentManager(), fragments);
        mVpContainer.setAdapter(pagerAdapter);
        //防止每次切换重新初始化页面,缓存界面
        mVpContainer.setOffscreenPageLimit(fragments.size());
        // Links the indicator to the pager's scroll and selection events, so a swipe also moves
        // the highlighted tab.
        ViewPagerHelper.bind(mIndicator, mVpContainer);
    }

    @Override
    public void initView(View view) {
        setupViews();
    }

    public final void setupViews() {
    }

    @Override
    public void showSelectedTab(int position) {
        // Any position above 0 shows the inbox dot; 0 hides it.
        vInboxRedDot.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        isPageVisible = true;
    }


    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        isPageVisible = false;
        // When the first-push-message flag is set (it reads false if never written), the dot is
        // shown and the type lookup is skipped; tapping the message entry in onViewClicked clears
        // this flag.
        if (SpUtils.getBoolean(Utils.getApp(), "is_first_discover_push_message_started", false)) {
            vInboxRedDot.setVisibility(View.VISIBLE);
            return;
        }
        // A value of -1 means no stored type, so the presenter receives the device's message
        // types; any other value is passed on as a selected index.
        pushMessageType = SpUtils.getInt("push_message_type", -1);
        if (pushMessageType == -1) {
            presenter.showBookIds(DeviceUtils.getMessageTypes(), false);
        } else {
            presenter.setSelectedIndex(pushMessageType);
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    /**
     * Delivered on the main thread because it touches a view; any Spacer event reaching this
     * subscriber lights the inbox dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(Spacer event) {
        vInboxRedDot.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isLazy() {
        return true;   //是否启用懒加载
    }


    @Override
    public void onTabClick(View view, int position) {
        // The position comes from the navigator adapter built over tabTitles, so it indexes both
        // the pager and the titles; for example, a tab titled Romance at position 2 moves to page
        // 2 and logs Romance_Tab.
        mVpContainer.setCurrentItem(position);
        EventLogger.logEventWithFlag("discover_click", tabTitles.get(position) + "_Tab");

    }

    @OnClick({R.id.tv_search, R.id.iv_welfare, R.id.cl_message})
    public void onViewClicked(View view) {
        // Drops taps that Navigator treats as too soon after the previous one; the binding's
        // debouncing listener also filters repeated taps.
        if (Navigator.isFastClick()) {
            return;
        }

        switch (view.getId()) {

            case R.id.tv_search:
                Navigator.start(getContext(), SearchActivity.class);
                EventLogger.logEventWithFlag("discover_click", "search");
                break;
            case R.id.iv_welfare:
                // The welfare page is a hash route appended to the web base URL and opened through
                // Navigator.
                String url = AppConstants.WEB_BASE_URL + "#/welfarePage";
                Navigator.openUrl(getContext(), url);
                EventLogger.logEventWithFlag("discover_click", "earnBonus");
                break;
            case R.id.cl_message:
                // Clearing the flag here means the next onFragmentHide no longer forces the dot on
                // and falls through to the push_message_type check.
                SpUtils.put("is_first_discover_push_message_started", Boolean.FALSE);
                Navigator.start(getContext(), InboxActivity.class);

                EventLogger.logEventWithFlag("discover_click", "message");
                EventLogger.logEventWithFlag("discover_click", "DiscoverInbox");
                break;
            default:
                break;

        }
    }

    @Override
    public void showEmptyErrorView(String title, String desc) {
        // emptyErrorView is nulled by the view binding's unbind, so calls made after the view is
        // torn down do nothing.
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView(title, desc);
        // The retry listener is replaced on every call, so only one handler is attached at a time.
        emptyErrorView.getBtnAction().setOnClickListener(v -> {
            DiscoverTabFragment.this.onEmptyRetryClick(v);
        });
    }

    @Override
    public void showLoadingDialog() {
        // Same null guard as above; the loading state reuses the error view with fixed arguments
        // instead of a separate dialog.
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView("", "2");
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showMessage(int message) {
        // The three overloads route an error code, a toast text, and a text with a type through
        // ErrorViewHelper.
        ErrorViewHelper.showErrorCode(this, message);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int type) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }
}
