/*
 * Hosts an inbox screen with three pages in a ViewPager (a MessageFragment built with 1, an
 * InboxEventFragment, and a MessageFragment built with 0), kept in step with a MagicIndicator tab
 * strip. Tab taps and swipes both go through updateRightIcon and turn off delete mode on the page
 * now shown. The right button opens a DialogInboxView menu whose first entry puts the current
 * message page into delete mode, tracked by the shared isMenuReady flag. On each visibility change
 * it asks the presenter about notification settings and swaps the content for an error view while
 * InboxManager reports visible. setupTabs, run from initView, must come first, because the
 * handlers index into fragments and use catalogDialog.
 */
package com.teltavik.manga.page.inbox;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.DialogInboxView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.inbox.mvp.InboxPresenter;
import com.teltavik.manga.page.mine.MessageFragment;
import com.teltavik.manga.ui.mine.fragment.InboxEventFragment;

import app.passcard.history.FragmentsAdapter;
import app.listener.TabClickListener;
import app.mvp.ErrorViewHelper;
import app.common.AppInfoUtil;
import e.w.b.h.h.flag.TextTag;
import app.notify.NotifyPresenter;
import app.notify.NotifyView;
import app.inbox.InboxManager;
import com.teltavik.manga.page.common.adapter.TabNavigatorAdapter;
import com.teltavik.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 消息
 */
public class InboxFragment extends BaseMvpFragment<NotifyPresenter> implements NotifyView, TabClickListener, ViewPager.OnPageChangeListener {
    /**
     * True means the right button opens the menu; false means the current page is in delete mode
     * and the button shows the done text, so the next tap leaves that mode. Every page change sets
     * it back to true.
     */
    public boolean isMenuReady = true;

    @BindView(R.id.linear_root)
    public LinearLayoutCompat linearRoot;
    @BindView(R.id.tabIndicator)
    public MagicIndicator mTabIndicator;
    @BindView(R.id.vpViewpager)
    public ViewPager mVpViewpager;
    @BindView(R.id.llLeftBack)
    public LinearLayoutCompat llLeftBack;
    @BindView(R.id.llRight)
    public LinearLayoutCompat llRight;
    @BindView(R.id.tvRightIcon)
    public AppCompatImageView tvRightIcon;
    @BindView(R.id.tvRightText)
    public AppCompatTextView tvRightText;
    @BindView(R.id.tvGo)
    public AppCompatTextView tvGo;
    @BindView(R.id.clTop)
    public ConstraintLayout clTop;

    @BindView(R.id.empty_error_view)
    public EmptyErrorView mEmptyErrorView;

    /**
     * Parallel to fragments: the title at index i labels the page at index i, and pager positions
     * are used directly as indices into both lists.
     */
    public List<CharSequence> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentsAdapter pagerAdapter;

    public DialogInboxView catalogDialog;

    public OnLeftClickListener leftClickListener;

    /**
     * Last value passed to checkNotifySetting; onGoClick reads it to decide whether to open the
     * system settings.
     */
    public boolean notifyEnabled;

    @Override
    public NotifyPresenter createPresenter() {
        return new InboxPresenter(this);
    }

    @Override
    public void checkNotifySetting(boolean z) {
        notifyEnabled = z;
        // The banner in clTop is shown only while notifications are off.
        if (!z) {
            clTop.setVisibility(View.VISIBLE);

        } else {
            clTop.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void onGoClick(View view) {
        if (!notifyEnabled) {
            AppInfoUtil.openNotificationSettings(requireContext(), requireContext().getApplicationInfo());
        }
    }

    @OnClick
    public void onCloseClick(View view) {
        clTop.setVisibility(View.GONE);
    }

    public void showLeftBack() {
        llLeftBack.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void initView(View view) {
        setupTabs();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every visibility change, not once, so the banner can follow a change the user
        // made in system settings.
        presenter.openNotifySetting(requireContext());
        // Same branching as refreshContent: either the error view or the normal content is
        // visible, never both.
        if (InboxManager.getInstance().isVisible()) {
            linearRoot.setVisibility(View.GONE);
            mEmptyErrorView.setVisibility(View.VISIBLE);
            mEmptyErrorView.showEmptyView(Utils.getApp().getString(R.string.txt_net_is_error), "1");

        } else {
            mEmptyErrorView.setVisibility(View.GONE);
            linearRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        return mEmptyErrorView;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void showRightIcon() {
        isMenuReady = true;
        tvRightText.setVisibility(View.GONE);
        tvRightIcon.setVisibility(View.VISIBLE);
        tvRightIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_inbox_right));
    }

    public final void setupTabs() {
        tabTitles.add("Messages");
        tabTitles.add("Events");
        tabTitles.add("Notifications");

        fragments.add(MessageFragment.newInstance(1));
        fragments.add(new InboxEventFragment());
        fragments.add(MessageFragment.newInstance(0));


        // 设置标签
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getApp());
        // Adjust mode makes the tabs share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        // Passing this as the TabClickListener routes tab taps to onTabClick.
        commonNavigator.setAdapter(new TabNavigatorAdapter(requireContext(), tabTitles, this));
        mTabIndicator.setNavigator(commonNavigator);

        pagerAdapter = new FragmentsAdapter(getChildFragmentManager(), fragments);
        mVpViewpager.setAdapter(pagerAdapter);
        // With the limit equal to the page count (3), no page's view is torn down while it is off
        // screen.
        mVpViewpager.setOffscreenPageLimit(fragments.size());
        // The helper moves the indicator with swipes; the listener added next handles the
        // page-selected logic.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mTabIndicator, mVpViewpager);
        mVpViewpager.addOnPageChangeListener(this);

        catalogDialog = new DialogInboxView(requireContext());

        // Runs with current item 0, so the menu icon starts out visible.
        updateRightIcon();
        mEmptyErrorView.getBtnAction().setOnClickListener(view -> retryLoad(view));
    }

    private void retryLoad(View view) {
        // Broadcasts a TextTag on the default EventBus, then re-checks InboxManager 1000 ms later
        // in refreshContent.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TextTag());
        showLoadingDialog();
        mEmptyErrorView.postDelayed(() -> {
            refreshContent();
        }, 1000);
    }

    private void refreshContent() {
        hideLoadingDialog();
        if (InboxManager.getInstance().isVisible()) {
            linearRoot.setVisibility(View.GONE);
            mEmptyErrorView.setVisibility(View.VISIBLE);
            mEmptyErrorView.showEmptyView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
        } else {
            linearRoot.setVisibility(View.VISIBLE);
            mEmptyErrorView.setVisibility(View.GONE);
        }
    }

    public final void updateRightIcon() {
        // Position 1 is the events page, which has no menu, so the icon is hidden there. The text
        // label is hidden in every case, which also clears a leftover done label.
        if (mVpViewpager.getCurrentItem() == 1) {
            tvRightIcon.setVisibility(View.GONE);
        } else {
            tvRightIcon.setVisibility(View.VISIBLE);
            tvRightIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_inbox_right));
        }

        tvRightText.setVisibility(View.GONE);
    }

    @Override
    public void onTabClick(View view, int position) {
        // ViewPager also calls onPageSelected when setCurrentItem actually changes the page, so
        // this reset can run twice. Only the newly selected page leaves delete mode.
        isMenuReady = true;
        mVpViewpager.setCurrentItem(position);
        updateRightIcon();
        if (fragments.get(position) instanceof MessageFragment) {
            ((MessageFragment) fragments.get(position)).setDeleteMode(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipe counterpart of onTabClick, with the same reset.
        isMenuReady = true;
        updateRightIcon();
        if (fragments.get(position) instanceof MessageFragment) {
            ((MessageFragment) fragments.get(position)).setDeleteMode(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick
    public void onClickLeft(View view) {
        if (leftClickListener != null) {
            leftClickListener.onLeftClick();
        }

    }

    @OnClick
    public void onClickRight(View view) {
        try {
            // Captured once; the menu callbacks below use this value even if the page changes
            // before they run.
            int position = mVpViewpager.getCurrentItem();
            if (fragments == null || fragments.size() == 0) {
                return;
            }

            // The events page is not a MessageFragment, so a tap there does nothing.
            if (fragments.get(position) instanceof MessageFragment) {
                ((MessageFragment) fragments.get(position)).clearSelection();

                // While the menu is ready the tap shows it at offset (10, 51); otherwise the tap
                // acts as done and leaves delete mode.
                if (isMenuReady) {
                    catalogDialog.setX(10).setY(51).setCallBack(new DialogInboxView.CatalogViewInterface() {
                        @Override
                        public void clickOne() {
                            // Entering delete mode swaps the icon for the done text. If the page
                            // has no messages, the delete bar is hidden again and a toast names
                            // the page: position 0 gives txt_messages_not, and position 2 gives
                            // txt_notifications_not. Delete mode and the done text stay set either
                            // way.
                            isMenuReady = false;
                            ((MessageFragment) fragments.get(position)).setDeleteBarVisibility(1);
                            tvRightIcon.setVisibility(View.GONE);
                            tvRightText.setVisibility(View.VISIBLE);
                            tvRightText.setText(getResources().getString(R.string.app_done));
                            ((MessageFragment) fragments.get(position)).setDeleteMode(true);
                            if (((MessageFragment) fragments.get(position)).getMessageCount() == 0) {
                                ((MessageFragment) fragments.get(position)).setDeleteBarVisibility(0);
                                if (position == 0) {
                                    ToastUtils.show(getResources().getString(R.string.txt_messages_not));
                                } else {
                                    ToastUtils.show(getResources().getString(R.string.txt_notifications_not));
                                }

                            }
                        }

                        @Override
                        public void clickTwo() {
                            ((MessageFragment) fragments.get(position)).setEditMode(true);
                        }
                    }).show();
                } else {
                    // showRightIcon sets isMenuReady back to true, so the next tap opens the menu
                    // again.
                    showRightIcon();
                    ((MessageFragment) fragments.get(position)).setDeleteMode(false);
                }
            }

        } catch (Exception e) {

        }
    }

    public void setLeftClickListener(OnLeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed and dropped here so the dialog created in setupTabs does not outlive the
        // fragment.
        if (catalogDialog != null) {
            catalogDialog.dismiss();
            catalogDialog = null;
        }
    }

    @Override
    public void showMessage(int i) {
        // The view callbacks below all hand off to ErrorViewHelper with this fragment.
        ErrorViewHelper.showErrorCode(this, i);
    }

    @Override
    public void showMessage(String str) {
        ErrorViewHelper.showErrorToast(this, str);
    }

    @Override
    public void showMessage(String str, int i) {
        ErrorViewHelper.showErrorUnlessIgnored(this, str, i);
    }

    @Override
    public void showLoadingDialog() {
        // The loading state is shown as the no-network view, so retryLoad displays that view until
        // refreshContent removes it.
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String str, String str2) {
        ErrorViewHelper.showErrorView(this, str, str2);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    /**
     * Set by the host through setLeftClickListener; onClickLeft does nothing when none is set.
     */
    public interface OnLeftClickListener {
        void onLeftClick();
    }
}
