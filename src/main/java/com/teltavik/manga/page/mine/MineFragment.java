/*
 * Drives the account screen: it shows cached profile, balances and membership state, a closable
 * banner carousel and an inbox red dot, and routes taps on its entries to other screens.
 * MinePresenter is created in createPresenter and is asked for user info and unread counts from
 * initData; results come back through MineView methods such as showUnreadCount, showBanners and
 * showEmptyErrorView. Event bus events redraw the header from SpUtils values or show the error
 * view. refreshUserInfo sets isVisitor and isAuthor, which onViewClicked later reads to choose
 * between login, profile and author screens.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.mine.bean.DayCoinsModel;
import com.teltavik.manga.page.mine.mvp.MinePresenter;
import com.teltavik.manga.page.newauthor.ui.activity.AuthorHomeActivity;
import com.teltavik.manga.page.newauthor.ui.activity.BecomeAnAuthorActivity;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;
import com.teltavik.manga.ui.mine.PassCardHistoryActivity;
import com.teltavik.manga.ui.mine.RedeemActivity;
import com.teltavik.manga.ui.mine.dialog.PassCardTipsDialog;
import com.teltavik.manga.ui.preferences.RdPreferenceActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;

import analytics.EventLogger;
import analytics.AdjustTracker;
import app.config.AppConstants;
import app.schema.SchemeRouter;
import app.common.CarrierUtils;
import app.common.DateFormatter;
import app.common.DeviceUtils;
import app.image.ImageLoader;
import app.common.Navigator;
import app.common.SpUtils;
import app.discover.adapter.BannerAdapter2;
import app.discover.adapter.BannerViewHolder;
import core.shared.app.feature.mine.coins.DayCoinsHelper;
import core.shared.app.feature.mine.dialog.DayCoinsDialog;
import app.stub.Stub;
import core.shared.app.feature.mine.event.ErrorEvent;
import app.stub.Spacer;
import core.shared.app.feature.mine.mvp.MineBasePresenter;
import core.shared.app.feature.mine.mvp.MineView;
import app.service.CustomerServiceHelper;
import com.teltavik.common.utils.ToastUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint warning raised by switching on resource ids in onViewClicked.
 */
@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseMvpFragment<MineBasePresenter> implements MineView {

    @BindView(R.id.ll_header)
    public View llHeader;
    @BindView(R.id.iv_avatar)
    public AppCompatImageView ivAvatar;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.iv_rewards)
    public ImageView ivRewards;
    @BindView(R.id.tv_rewards)
    public TextView tvRewards;
    @BindView(R.id.tv_login_hint)
    public TextView tvLoginHint;
    @BindView(R.id.iv_login_enter)
    public ImageView ivLoginEnter;
    @BindView(R.id.tv_coins_count)
    public TextView tvCoinsCount;
    @BindView(R.id.tv_bonus_count)
    public TextView tvBonusCount;
    @BindView(R.id.tv_pass_card_count)
    public TextView tvPassCardCount;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    @BindView(R.id.ll_redeem)
    public LinearLayout llRedeem;

    @BindView(R.id.v_inbox_red_dot)
    public View vInboxRedDot;
    @BindView(R.id.v_setting_red_dot)
    public View vSettingRedDot;
    @BindView(R.id.ll_read_preference)
    public LinearLayoutCompat llReadPreference;
    @BindView(R.id.tv_become_an_author)
    public TextView tvBecomeAnAuthor;
    @BindView(R.id.ll_online_service)
    public LinearLayoutCompat llOnlineService;
    @BindView(R.id.ll_rewards)
    public ConstraintLayout llRewards;

    /**
     * 轮播图
     */
    @BindView(R.id.banner)
    public BannerViewPager<DiscoverBannerBean, BannerViewHolder> mBanner;
    @BindView(R.id.banner_indicator)
    public DrawableIndicator mBannerIndicator;
    /**
     * Tapping this hides the banner's parent container and stops looping; it is made visible again
     * only when showBanners receives a non-empty list.
     */
    @BindView(R.id.iv_banner_close)
    public ImageView ivBannerClose;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.tv_expire_time)
    public TextView tvExpireTime;

    /**
     * Read from SpUtils in refreshUserInfo; a visitor's header tap opens the login screen instead
     * of the profile.
     */
    public boolean isVisitor;

    /**
     * Also set in refreshUserInfo; decides both the label of the writing entry and which screen
     * that entry opens.
     */
    public boolean isAuthor;
    /**
     * Set through setAuthorPending; while true, an author's tap on the writing entry shows a toast
     * and opens nothing.
     */
    public boolean isAuthorPending = false;

    /**
     * Push message type read from SpUtils in initData; -1 when none is stored.
     */
    public int pushMessageType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    @Override
    public MineBasePresenter createPresenter() {
        // Creates the presenter whose loadUserInfo and unread-count methods initData calls.
        return new MinePresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//线程模式为主线程
    public void onAccountEvent(Stub event) {
        // Clears any error view, then redraws the header and balances from values cached in
        // SpUtils.
        hideEmptyErrorView();
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//线程模式为主线程
    public void onPushEvent(Spacer event) {
        // Shows the inbox dot without a count check, unlike showUnreadCount.
        vInboxRedDot.setVisibility(View.VISIBLE);
    }


    @Override
    public void setAuthorPending(boolean isAuthor) {
        this.isAuthorPending = isAuthor;
    }

    @Override
    public void initView(View view) {

        // The banner is configured before any data can reach showBanners.
        initBanner();
        // With config_vest set, the rewards entry gets the preference text and icon and the
        // separate preference and redeem rows are hidden; ll_rewards in onViewClicked reads the
        // same flag and then opens the preference screen.
        if (SpUtils.getBoolean("config_vest", false)) {
            tvRewards.setText(R.string.preference);
            ivRewards.setImageResource(R.drawable.ic_mine_preference);

            llReadPreference.setVisibility(View.GONE);
            llRedeem.setVisibility(View.GONE);
        } else {
            tvRewards.setText(R.string.rewards);
            ivRewards.setImageResource(R.drawable.ic_mine_rewards);

            llReadPreference.setVisibility(View.VISIBLE);
            llRedeem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadUserInfo();
        // A stored type of -1, the default when nothing is stored, means counting over
        // DeviceUtils.getMessageTypes; any other value loads the unread count of that single type.
        pushMessageType = SpUtils.getInt("push_message_type", -1);

        if (pushMessageType == -1) {
            presenter.countMessages(DeviceUtils.getMessageTypes(), false);
        } else {
            presenter.loadUnreadCount(pushMessageType);
        }
    }

    @Override
    public void showUnreadCount(int count) {
        // Counts of zero or below hide the dot; for example 3 shows it.
        vInboxRedDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//线程模式为主线程
    public void onAccountEvent(ErrorEvent event) {
        // Shows the error view with the event's title and message; its action button retries via
        // onRetryClick.
        showEmptyErrorView(event.getTitle(), event.getMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored value of 1 hides the settings red dot; the dot is skipped if its field is null.
        int clicked = SPUtils.getInstance().getInt("setting_click");
        if (clicked == 1 && null != vSettingRedDot) {
            vSettingRedDot.setVisibility(View.GONE);
        }
        // Runs on every resume; requestDayCoins itself only asks when SpUtils.isCoinVip() is true.
        requestDayCoins();
    }

    @Override
    public void showBanners(List<DiscoverBannerBean> banners) {
        // A null or empty list leaves the container's visibility unchanged.
        if (CollectionUtils.isNotEmpty(banners)) {
            ((View) mBanner.getParent()).setVisibility(View.VISIBLE);
            mBanner.refreshData(banners);
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @OnClick({
            R.id.ll_header, R.id.ll_coins
            , R.id.ll_bonus, R.id.ll_pass_card
            , R.id.ll_reading_history, R.id.ll_rewards
            , R.id.ll_read_preference, R.id.ll_writing
            , R.id.ll_membership, R.id.ll_redeem
            , R.id.ll_online_service, R.id.cl_inbox_message
            , R.id.ll_settings, R.id.ll_contact_us
            , R.id.ll_follow_us, R.id.ll_mine_feed_back
            , R.id.iv_banner_close, R.id.ll_top_up, R.id.tv_pass_card})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any case runs.
        if (Navigator.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pass_card:
                PassCardTipsDialog dialog = new PassCardTipsDialog();
                dialog.showSafely(getChildFragmentManager());
                break;
            case R.id.ll_top_up:
            case R.id.ll_coins: //点击充值
                // showForceLogin returning true ends the handler with no navigation or logging;
                // the same gate precedes the membership, redeem, writing, rewards, pass card and
                // bonus entries.
                if (Navigator.showForceLogin()) {
                    return;
                }
                Navigator.start(getActivity(), TopUpActivity.class);
                EventLogger.logMineClick("TopUp");
                AdjustTracker.trackAdjustEvent("lnaaoi");
                break;
            case R.id.ll_mine_feed_back:
                //点击 反馈页面
                String feedback = AppConstants.WEB_BASE_URL + "#/feedback";
                Navigator.openUrl(getActivity(), feedback);
                EventLogger.logMineClick("Feedback");
                break;
            case R.id.ll_contact_us:  //联系我们
                // An address stored under service_email is used if present, otherwise the
                // email_contact_us string.
                String email = SpUtils.getString("service_email", getString(R.string.email_contact_us));
                CarrierUtils.sendEmail(getContext(), email);

                break;
            case R.id.iv_banner_close:
                // Stops the carousel loop before hiding its parent container.
                mBanner.stopLoop();
                ((View) mBanner.getParent()).setVisibility(View.GONE);
                break;
            case R.id.ll_follow_us:
                // Any exception from reading the stored page or opening it is swallowed, so the
                // tap does nothing and FollowUs is not logged.
                try {
                    String url = SpUtils.getString("service_facebook_homepage", "https://www.facebook.com/SamplePage");
                    Navigator.openUrl(requireContext(), url);
                    EventLogger.logMineClick("FollowUs");
                } catch (Exception e) {
                }
                break;
            case R.id.ll_online_service:  //客服

                CustomerServiceHelper.getInstance().open();
                break;
            case R.id.ll_reading_history: //阅读历史
                Navigator.launch(getContext(), ReadHistoryActivity.class, null);

                EventLogger.logEventWithFlag("me_click", "reading_history_click");

                break;
            case R.id.ll_settings:
                Navigator.start(getContext(), SettingActivity.class);
                EventLogger.logEventWithFlag("me_click", "setting_click");
                break;
            case R.id.ll_membership:  // membership
                if (Navigator.showForceLogin()) {
                    return;
                }
                Navigator.start(getActivity(), MembershipActivity.class);
                EventLogger.logMineClick("Vip");
                break;
            case R.id.ll_redeem:
                if (Navigator.showForceLogin()) {
                    return;
                }
                Navigator.start(getActivity(), RedeemActivity.class);
                break;
            case R.id.ll_read_preference:
                Bundle args = new Bundle();
                Navigator.launch(getContext(), RdPreferenceActivity.class, args);
                break;
            case R.id.ll_writing:
                if (Navigator.showForceLogin()) {
                    return;
                }
                EventLogger.logMineClick("Author");
                // Non-authors go to the become-an-author screen; authors go to the author home
                // with become_author false unless isAuthorPending holds.
                if (!isAuthor) {
                    Navigator.start(getContext(), BecomeAnAuthorActivity.class);
                } else {
                    if (isAuthorPending) {
                        ToastUtils.show(R.string.system_timeout);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("become_author", false);
                    Navigator.launch(getContext(), AuthorHomeActivity.class, bundle);
                }
                break;
            case R.id.ll_rewards:

                if (Navigator.showForceLogin()) {
                    return;
                }

                // When config_vest is set this entry opens the preference screen and returns
                // before logging, matching the label initView chose.
                boolean isPreference = SpUtils.getBoolean("config_vest", false);
                if (isPreference) {
                    Bundle args2 = new Bundle();
                    Navigator.launch(getContext(), RdPreferenceActivity.class, args2);
                    return;
                }
                String url = AppConstants.WEB_BASE_URL + "#/welfarePage";
                Navigator.openUrl(getContext(), url);
                EventLogger.logMineClick("EarnBonus");

                break;
            case R.id.ll_pass_card:
                if (Navigator.showForceLogin()) {
                    return;
                }
                Navigator.start(getActivity(), PassCardHistoryActivity.class);
                break;
            case R.id.ll_bonus:   //积分
                if (Navigator.showForceLogin()) {
                    return;
                }

                String bonusUrl = AppConstants.WEB_BASE_URL + "#/bonusHistory?hideNav=1";
                Navigator.openUrl(getContext(), bonusUrl);
                // Logs the same EarnBonus name as the rewards entry.
                EventLogger.logMineClick("EarnBonus");
                break;
            case R.id.ll_header: //  个人详情或者是登录界面
                // Visitors open the login screen with login_start_type 2 and signed-in users open
                // the profile; either launch is skipped when the fragment has no activity.
                if (isVisitor) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("login_start_type", 2);
                    if (getActivity() != null) {
                        Navigator.launch(getActivity(),
                                LoginWelcomeActivity.class, bundle1);
                    }
                } else {
                    if (getActivity() != null) {
                        Navigator.start(getActivity(), ProfileActivity.class);
                    }
                }
                break;
            case R.id.cl_inbox_message:
                SpUtils.put("is_first_mine_push_message_started", false);
                Navigator.start(getContext(), InboxActivity.class);
                EventLogger.logEventWithFlag("me_click", "inbox_click");
                break;
        }
    }

    /**
     * Retry handler for the error view's action button; shows a loading dialog and reloads user
     * info through the presenter.
     */
    private void onRetryClick(View view) {
        showLoadingDialog();
        presenter.loadUserInfo();
    }

    @Override
    public void showEmptyErrorView(String title, String message) {
        // Each call reapplies the action text, image and retry listener, so the view needs no
        // earlier setup.
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.setShowActionText();
            emptyErrorView.setActionText(R.string.refresh);
            emptyErrorView.setEmptyImageResource(R.drawable.ic_network_error);
            emptyErrorView.showEmptyView(title, message);
            emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
        }
    }

    /**
     * Redraws the header purely from values cached in SpUtils, without asking the presenter;
     * missing keys fall back to empty text, non-author, non-visitor and zero balances.
     */
    public void refreshUserInfo() {

        String userPhotoUrl = SpUtils.getString("user_avatar", "");
        String tvName = SpUtils.getString("user_name", "");

        isVisitor = SpUtils.getBoolean("is_visitor_login", false);
        isAuthor = SpUtils.getBoolean("is_author", false);
        if (!isAuthor) {
            tvBecomeAnAuthor.setText(getString(R.string.become_an_author));
        } else {
            tvBecomeAnAuthor.setText(getString(R.string.writing));
        }
        ImageLoader.load(getActivity(), ivAvatar, userPhotoUrl);
        tvAccount.setText(tvName);

        if (isVisitor) {
            tvLoginHint.setVisibility(View.VISIBLE);
            ivLoginEnter.setVisibility(View.VISIBLE);
        } else {
            tvLoginHint.setVisibility(View.GONE);
            ivLoginEnter.setVisibility(View.GONE);
        }

        int coinsBalance = SpUtils.getInt("balance_coin", 0);
        int bonusBalance = SpUtils.getInt("balance_bonus", 0);
        int passBalance = SpUtils.getInt("balance_free_pass", 0);
        // Balances are shown as plain decimal strings, so a missing balance reads as 0.
        tvCoinsCount.setText(String.valueOf(coinsBalance));
        tvBonusCount.setText(String.valueOf(bonusBalance));
        tvPassCardCount.setText(String.valueOf(passBalance));

        boolean isVip = SpUtils.getBoolean("is_vip_user", false);
        boolean isLogin = SpUtils.isCoinVip();

        // Either flag shows the VIP badge; when both hold, the is_vip_date_expire timestamp
        // supplies the date.
        if (isVip || isLogin) {
            ivVip.setVisibility(View.VISIBLE);

            String vipDate;
            if (isVip) {
                long vipDateTimestamp = SpUtils.getLong("is_vip_date_expire", 0L);
                // The date text is DateFormatter.getMonth, a dot, then the day and year as
                // dd.yyyy; a missing timestamp reads as 0.
                vipDate = DateFormatter.getMonth(vipDateTimestamp) + "."
                        + DateFormatter.format(vipDateTimestamp, "dd.yyyy");
            } else {
                long vipCoin = SpUtils.getLong("is_vip_coin_vip_expire", 0L);
                vipDate = DateFormatter.getMonth(vipCoin) + "."
                        + DateFormatter.format(vipCoin, "dd.yyyy");
            }
            tvExpireTime.setText(getString(R.string.expires_on_any_time, vipDate));
        } else {
            ivVip.setVisibility(View.GONE);
            // Without either flag the expiry line shows the VIP benefits text instead.
            tvExpireTime.setText(getString(R.string.text_vip_rights));
        }
    }


    public final void initBanner() {
        // 2.5 dp converted to pixels, used as the gap between indicator dots.
        int radius = ConvertUtils.dp2px(2.5f);

        mBannerIndicator.setIndicatorDrawable(R.drawable.shape_banner_indicator_normal,
                R.drawable.shape_banner_indicator_select);
        mBannerIndicator.setIndicatorGap(radius);

        // The banner's context is cast to ComponentActivity to tie looping to that activity's
        // lifecycle; a context of another type would throw ClassCastException here.
        mBanner.setLifecycleRegistry(((ComponentActivity) mBanner.getContext()).getLifecycle())
                .setIndicatorView(mBannerIndicator)
                .setAdapter(new BannerAdapter2())
                .setOnPageClickListener((view, position) -> onBannerClick(view, position))
                .create();
    }

    private void onBannerClick(View view, int position) {

        // The tapped item is looked up by position in the banner's data; its cmd both decides
        // whether login is forced and is routed by SchemeRouter.
        DiscoverBannerBean bean = mBanner.getData().get(position);
        // A true result means login was required, so the cmd is not routed and nothing is logged.
        if (Navigator.showForceLoginForPage(requireContext(),  bean.getCmd())) {
            return;
        }
        SchemeRouter.handleUrl(view.getContext(), bean.getCmd());

        EventLogger.logMineClick("Banner");
    }

    /**
     * 请求每日金币，有结果时弹窗展示
     */
    public final void requestDayCoins() {
        // Only users for whom SpUtils.isCoinVip() is true request daily coins; the result reaches
        // showDayCoins.
        if (SpUtils.isCoinVip()) DayCoinsHelper.request(this, this::showDayCoins);
    }

    private void showDayCoins(DayCoinsModel bean) {
        // A null result means there is nothing to show.
        if (bean == null) {
            return;
        }
        // Any exception while creating or showing the dialog is ignored, leaving the screen
        // unchanged.
        try
        {
            DayCoinsDialog dayCoinsDialog = new DayCoinsDialog(getActivity());
            // The coin value is shown as its decimal string, so 20 becomes "20".
            dayCoinsDialog.showCoins(String.valueOf(bean.getCoinsValue()));
        } catch (Exception ignore)
        {

        }
    }
}
