/*
 * Runs the app's main tabbed screen: a pager of five fragments switched from a bottom tab bar,
 * with pop-ups, a floating cover image, deep-link routing and back-press exit handling layered on
 * top. The presenter supplies pop-window items through setPopWindow, which picks a style per item
 * and fills either the home dialog, the closable cover or the floating cover. Tab handlers and the
 * touch dispatcher share currentTab, styleCode, coverTimer and isSuspensionShown to decide when
 * that cover is shown, slid aside or restored. EventBus subscribers let other screens switch tabs,
 * refresh messages or hide the tab bar.
 */
package com.teltavik.manga.page.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.cache.BookCacheManager;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogHomeAdvView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.MyCustomDialog;
import com.teltavik.manga.base.widgets.TabViewPager;
import com.teltavik.manga.page.discover.ChildDiscoverFragment;
import com.teltavik.manga.page.discover.ChildRankFragment;
import com.teltavik.manga.page.discover.DiscoverFragment;
import com.teltavik.manga.page.discover.RecommendActivity;
import com.teltavik.manga.page.inbox.InboxFragment;
import com.teltavik.manga.page.library.LibraryFragment;
import com.teltavik.manga.page.main.datasource.PopBean;
import com.teltavik.manga.page.main.mvp.MainPresenter;
import com.teltavik.manga.page.main.widget.MainTabView;
import com.teltavik.manga.page.main.widget.RecommendView;
import com.teltavik.manga.page.mine.MineFragment;
import com.teltavik.manga.page.rewards.RewardsFragment;
import com.teltavik.manga.page.topon.TopOnAdManager;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;
import com.teltavik.manga.widget.URLSVGAImageView;
import com.tencent.smtt.sdk.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.teltavik.common.utils.ToastUtils;
import app.passcard.history.FragmentsAdapter;
import analytics.EventLogger;
import app.attribution.PendingLinkHolder;
import app.config.AppConstants;
import app.mvp.ErrorViewHelper;
import app.schema.SchemeRouter;
import app.setup.AdjustTracker;
import app.setup.UpdateChecker;
import app.common.AppInfoUtil;
import app.common.AppStatus;
import app.common.DateFormatter;
import app.image.ImageLoader;
import com.blankj.utilcode.util.ScreenUtils;
import app.common.Navigator;
import app.common.SpUtils;
import e.w.b.h.g.model.EmptyAccountModel;
import com.app.reader.ads.listener.InterstitialAdListener;
import app.novel.core.page.home.dialog.WelcomeBackDialog;
import e.w.b.h.h.flag.CountHolder;
import e.w.b.h.h.flag.ImageTag;
import e.w.b.h.h.flag.ListTag;
import e.w.b.h.h.flag.TextTag;
import e.w.b.h.h.flag.ViewTag;
import e.w.b.h.h.main.MainPresenterView;
import e.w.b.h.h.main.MainView;
import e.w.b.h.f.state.ToggleState;
import app.push.email.EmailRecallManager;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.ThreadMode;

/*首页*/
public class MainActivity extends BaseMvpActivity<MainView> implements MainPresenterView,
        ChildDiscoverFragment.SlideBottomListener, ChildRankFragment.SlideBottomListener {

    /**
     * Tab index into fragments; it starts at 1, the Discover page, to match the pager and tab bar
     * selected at startup.
     */
    public int currentTab = 1;
    /**
     * Tab that was active before the current selection; onDiscoverTab compares it with currentTab
     * to tell a repeat tap from a switch.
     */
    public int previousTab = 1;
    @BindView(R.id.tl_main_tab)
    public MainTabView tlMainTab;
    @BindView(R.id.recommend_view)
    public RecommendView recommend_view;
    @BindView(R.id.frame_touch)
    public RelativeLayout frame_touch;
    @BindView(R.id.fg_container)
    public TabViewPager fgContainer;
    /**
     * Adapter built in initViews over the fixed fragments list.
     */
    public FragmentsAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Time of the last back press that did not exit, read by isExitApp; 0 means none yet.
     */
    public long lastBackPressTime;
    public MyCustomDialog registerDialog;
    /**
     * Set right before the activity goes away on exit so onDestroy also ends the process.
     */
    public boolean isExiting;

    /*-----------------首页广告---------------*/

    public MyCustomDialog notifyDialog;
    /**
     * Home advertising dialog, kept so onDestroy can dismiss it if still showing.
     */
    public DialogHomeAdvView homeAdvDialog;

    /*-------------弹窗首页封面-----------------*/
    public boolean isSuspensionShown = true;
    /**
     * Built once on the first showInterstitialAd call and reused afterwards.
     */
    public InterstitialAdListener interstitialAdListener;


    /**
     * Opens the target URI of a deferred app link; a null result, a null URI or an empty string is
     * ignored.
     */
    private void openDeepLinkFromResult(com.facebook.applinks.AppLinkData appLinkData) {
        if (appLinkData != null && appLinkData.getTargetUri() != null
                && !TextUtils.isEmpty(appLinkData.getTargetUri().toString())) {
            String url = String.valueOf(appLinkData.getTargetUri());

            SchemeRouter.handleUrl(this, url);
        }
    }

    private void openDeepLinkOrFetch(String dataUrl) {
        // The literal "null" is treated like a missing URL. Without a URL, both the Adjust
        // deep-link listener and AppLinkData.fetchDeferredAppLinkData are registered, and each routes whatever it delivers
        // through SchemeRouter.
        if (TextUtils.isEmpty(dataUrl) || dataUrl.equals("null")) {
            // The deep-link listener and the deferred fetch can each deliver a link later, so a
            // route may open some time after startup.
            AdjustTracker.getInstance().setDeeplinkListener(this::onUriOpen);
            com.facebook.applinks.AppLinkData.fetchDeferredAppLinkData(this, this::openDeepLinkFromResult);
            return;
        }
        String url = dataUrl;

        // A concrete URL is routed at once, with no deferred lookup.
        SchemeRouter.handleUrl(this, url);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fgContainer and frame_touch are used right below, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        TopOnAdManager.getInstance().preloadAds(this);
        fgContainer.setCurrentItem(1);
        // Posted through openDeepLink2, so the pending link is routed after the queued view work,
        // not inside onCreate.
        openDeepLink2(PendingLinkHolder.getInstance().getLink());

        checkFirstLogin();
        checkNotifySetting(AppInfoUtil.isNotificationEnabled(this));
        EmailRecallManager.getInstance().claimAwardIfNeeded();
        BookCacheManager.instance.handleUnCompletedTask();
        // Any touch on the overlay frame dismisses the recommend view; see detachRecommendView.
        frame_touch.setOnTouchListener((v, event) -> onTouchDetach(v, event));
        ivSuspensionCover.setOnClickListener(v -> onSuspensionClick(v));

    }

    /**
     * Routes the floating cover's command, unless the force-login check returns true, in which
     * case nothing opens.
     */
    private void onSuspensionClick(View v) {
        if (suspensionBean != null) {
            if (Navigator.showForceLoginForPage(this, suspensionBean.getCmd())) {
                return;
            }
            SchemeRouter.handleUrl(this, suspensionBean.getCmd());
        }
    }

    /**
     * Returning true consumes the touch, so it does not reach views under the overlay.
     */
    private boolean onTouchDetach(View v, MotionEvent event) {
        detachRecommendView();
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void detachRecommendView() {
        try {
            recommend_view.hide();
            frame_touch.setOnTouchListener(null);
            frame_touch.setVisibility(View.GONE);
            frame_touch = null;
            recommend_view = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the destroyed activity window.
        if (this.homeAdvDialog != null && this.homeAdvDialog.isShowing()) {
            this.homeAdvDialog.dismiss();

            this.homeAdvDialog = null;
        }
        // Ends the process only when the destroy came from an exit path, such as the interstitial
        // close callback.
        if (isExiting) {
            System.exit(0);
        }
    }

    /**
     * Sticky, so a ToggleState posted before registration is still delivered; the tab bar is
     * hidden while it is enabled.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLibraryEditEvent(ToggleState event) {
        if (tlMainTab != null) {
            tlMainTab.setVisibility(event.enabled ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without extras leave the current tab and page unchanged.
        if (intent.getExtras() == null) {
            return;
        }
        String dataUrl = intent.getStringExtra("key_data_url");

        // The literal "null" counts as no URL, as in openDeepLinkOrFetch.
        if (!TextUtils.isEmpty(dataUrl) && !dataUrl.equals("null")) {

            openDeepLink2(dataUrl);
        } else {
            String index = intent.getStringExtra("page_one_level_index");
            if (!TextUtils.isEmpty(index)) {
                // The index arrives as a String (see start(Context, int)), so it is parsed and
                // applied to both the pager and the tab bar to keep them in step.
                fgContainer.setCurrentItem(Integer.parseInt(index));
                tlMainTab.selectTab(Integer.parseInt(index));
            }
        }
    }

    /**
     * Posting to the pager's queue delays routing until the current message, such as onCreate, has
     * finished.
     */
    public final void openDeepLink2(String dataUrl) {
        fgContainer.post(() -> openDeepLinkOrFetch(dataUrl));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen lets the presenter finish loading and refreshes both message
        // counts.
        if (mPresenter != null) {
            mPresenter.onLoadComplete();
            onMainRefreshMessageEvent(new TextTag());
        }
    }

    private void onUriOpen(Uri uri) {

        SchemeRouter.handleUrl(this, String.valueOf(uri));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void showMainHomeAdEvent(ImageTag msg) {
        // The pop-up flow waits for the version check and only then runs showHomeAd as its
        // callback.
        UpdateChecker.getInstance().checkVersion(this::showHomeAd);
    }

    public final void showHomeAd() {
        // A pending email award with no free-pass book shows the welcome-back bonus first; the pop
        // window loads only after that dialog closes.
        if (!TextUtils.isEmpty(EmailRecallManager.getInstance().awardName)
                && EmailRecallManager.getInstance().freePassBookId <= 0) {
            WelcomeBackDialog welcomeBackDialog = new WelcomeBackDialog(this);
            welcomeBackDialog.setOnCloseCallback(() -> reloadMain());
            welcomeBackDialog.showBonus(Integer.parseInt(EmailRecallManager.getInstance().awardAmount));

            // Clearing the manager keeps the same award from showing again on the next event.
            EmailRecallManager.getInstance().reset();
        } else {
            // No pending award: go straight to the presenter's pop-window request, which ends in
            // setPopWindow.
            mPresenter.loadPopWindow();
        }
    }

    private void reloadMain() {
        mPresenter.loadPopWindow();
    }

    @Override
    public void showMessage(String message) {
        // These view callbacks forward the presenter's error and loading states to ErrorViewHelper
        // for this activity.
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showMessage(String message, int errorCode) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, errorCode);
    }

    @Override
    public void showMessage(int code) {
        ErrorViewHelper.showErrorCode(this, code);
    }

    @Override
    public void showEmptyErrorView(String message, String errorCode) {
        ErrorViewHelper.showErrorView(this, message, errorCode);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_main);
    }

    public void checkNotifySetting(boolean isNotifyEnable) {
        // Defaults to true, so the prompt can appear until the user answers it once.
        boolean showMessageDialog = SpUtils.getBoolean(MainActivity.this, "is_open_msg_dialog", true);
        // Prompts only while notifications are off and the prompt has not been answered.
        if (!isNotifyEnable && showMessageDialog) {
            showNotifyDialog();
        }
    }

    /**
     * 消息推送弹窗
     */
    public final void showNotifyDialog() {
        // Width 300 with height 0 is passed to the dialog builder; both buttons clear the
        // preference, so the dialog is not offered again.
        notifyDialog = new MyCustomDialog.Builder(MainActivity.this, R.style.translate_no_tittle_dialog)
                .setContentResId(R.layout.dialog_custom_common_style_dialog)
                .setText(R.id.tv_title, getString(R.string.txt_msg_send))
                .setText(R.id.tv_content, getString(R.string.txt_msg_notify))
                .setText(R.id.tv_left, getString(R.string.txt_msg_no))
                .setText(R.id.tv_understand, getString(R.string.txt_msg_yes))
                .setViewClick(R.id.tv_left, (v, dialog) -> disableMsgDialog(v, dialog))
                .setViewClick(R.id.tv_understand, (v, dialog) -> acceptMsgDialog(v, dialog))
                .setWidth(300)
                .setHeight(0)
                .build();
        ToastUtils.showDialog(notifyDialog);
    }

    private void acceptMsgDialog(View view, View dialog) {
        // Accepting also opens the system notification settings for this app.
        SpUtils.put(MainActivity.this, "is_open_msg_dialog", false);
        AppInfoUtil.openNotificationSettings(MainActivity.this, getApplicationInfo());
    }

    private void disableMsgDialog(View view, View dialog) {
        SpUtils.put(MainActivity.this, "is_open_msg_dialog", false);
    }

    /**
     * Pager index and switch cases follow the fragments order in initViews: 0 Library, 1 Discover,
     * 2 Rewards, 3 Mine, 4 Inbox.
     */
    private void onTabSelected(int position) {
        currentTab = position;
        fgContainer.setCurrentItem(currentTab);
        switch (currentTab) {
            case 0:

                onLibraryTab();
                break;
            case 1:

                onDiscoverTab();
                break;
            case 2:

                onRewardsTab();
                break;
            case 3:

                onMeTab();
                break;
            case 4:
                onMineTab();
                break;
        }
        // Updated after the handler runs, so the handler still sees the old tab in previousTab.
        previousTab = currentTab;
    }

    /**
     * Leaving Discover stops any pending cover restore and hides both cover styles; the Rewards,
     * Me and Mine handlers do the same.
     */
    public final void onLibraryTab() {
        updateTabTitle();
        EventLogger.logEventWithFlag("library_click", "library_tabbar_click");

        ivSuspensionCover.clearAnimation();
        if (coverTimer != null) {
            coverTimer.cancel();
            coverTimer = null;
        }
        if (ivSuspensionCover != null) {
            ivSuspensionCover.invalidate();
            ivSuspensionCover.setVisibility(View.GONE);
        }

        clCloseCover.setVisibility(View.GONE);
    }

    public final void onDiscoverTab() {
        // A tap on Discover while already on it refreshes the page instead of switching.
        if (currentTab == previousTab) {
            DiscoverFragment fg = (DiscoverFragment) fragments.get(1);
            fg.refreshCurrentPage();
        } else {
            fgContainer.setCurrentItem(1);
            updateTabTitle();
            EventLogger.logEventWithFlag("discover_click", "discover_tabbar_click");
            // styleCode holds the style of the last non-zero pop item, so returning to Discover
            // restores only the cover that setPopWindow chose.
            if (styleCode == 1) {
                clCloseCover.setVisibility(View.VISIBLE);
            }

            if (styleCode == 2) {
                if (ivSuspensionCover != null) {
                    ivSuspensionCover.clearAnimation();
                    ivSuspensionCover.invalidate();
                    ivSuspensionCover.setVisibility(View.VISIBLE);
                }
                showSuspensionCover();

            }
        }
    }

    public final void onRewardsTab() {
        updateTabTitle();
        EventLogger.logEventWithFlag("me_click", "rewards_tabbar_click");

        ivSuspensionCover.clearAnimation();
        if (coverTimer != null) {
            coverTimer.cancel();
            coverTimer = null;
        }

        if (ivSuspensionCover != null) {
            ivSuspensionCover.invalidate();
            ivSuspensionCover.setVisibility(View.GONE);
        }

        clCloseCover.setVisibility(View.GONE);
    }

    public final void onMeTab() {
        updateTabTitle();
        EventLogger.logEventWithFlag("me_click", "me_tabbar_click");

        ivSuspensionCover.clearAnimation();
        if (coverTimer != null) {
            coverTimer.cancel();
            coverTimer = null;
        }

        if (ivSuspensionCover != null) {
            ivSuspensionCover.invalidate();
            ivSuspensionCover.setVisibility(View.GONE);
        }

        clCloseCover.setVisibility(View.GONE);
    }

    /**
     * Unlike the other handlers, this one logs no click event.
     */
    public final void onMineTab() {
        updateTabTitle();
        ivSuspensionCover.clearAnimation();
        if (coverTimer != null) {
            coverTimer.cancel();
            coverTimer = null;
        }

        if (ivSuspensionCover != null) {
            ivSuspensionCover.invalidate();
            ivSuspensionCover.setVisibility(View.GONE);
        }

        clCloseCover.setVisibility(View.GONE);
    }


    /*------------------PopWindow 首页封面-----------------*/
    @BindView(R.id.clCloseCover)
    public ConstraintLayout clCloseCover;
    @BindView(R.id.ivCloseCover)
    public AppCompatImageView ivCloseCover;
    @BindView(R.id.ivSuspensionCover)
    public AppCompatImageView ivSuspensionCover;
    @BindView(R.id.ivCloseSVGCover)
    public URLSVGAImageView ivCloseSVGCover;
    @BindView(R.id.ivClose)
    public AppCompatImageView ivClose;

    /**
     * Shows the recommend view when the preference helper allows, then updates that flag whether
     * or not it was shown.
     */
    public void setRecommendViewBg() {

        if (recommend_view != null && SpUtils.isShowRecommendView()) {
            recommend_view.show();
        }
        SpUtils.updateRecommendViewFlag();
    }

    //首屏引导
    public final void checkFirstLogin() {
        // One-time guide: the flag is cleared before RecommendActivity starts, so it launches only
        // on the first run.
        if (SPUtils.getInstance().getBoolean("is_first_login", true)) {
            SPUtils.getInstance().put("is_first_login", false);
            Navigator.start(this, RecommendActivity.class);
        }
    }

    /**
     * Only the Discover tab changes its label: it reads as a back-to-top button while its list is
     * scrolled to the bottom.
     */
    public final void updateTabTitle() {
        if (currentTab == 1) {
            if (!isSlideBottom) {
                tlMainTab.setDiscoverTab(getString(R.string.app_tab_discover), R.drawable.tab_discover_on);
            } else {
                tlMainTab.setDiscoverTab(getString(R.string.app_tab_top), R.drawable.tab_discover_top);
            }
        }
    }

    /**
     * Last value reported by the Discover child fragments through setSlideBottom.
     */
    public boolean isSlideBottom;

    @Override
    public void setSlideBottom(boolean isButtom) {
        isSlideBottom = isButtom;
        if (!isButtom) {
            slideTabState = 2;
            if (2 == lastSlideTabState) {

                return;
            }
            tlMainTab.setDiscoverTab(getString(R.string.app_tab_discover), R.drawable.tab_discover_on);
        } else {
            slideTabState = 1;
            if (1 == lastSlideTabState) {

                return;
            }
            tlMainTab.setDiscoverTab(getString(R.string.app_tab_top), R.drawable.tab_discover_top);
        }
        lastSlideTabState = slideTabState;
    }

    /**
     * 0 means no state yet, so the first report always redraws the Discover tab.
     */
    public int slideTabState = 0;
    public int lastSlideTabState = 0;
    /**
     * Item behind the floating cover; its cmd is routed on click.
     */
    public PopBean.ItemsBean suspensionBean;

    @Override
    public void setPopWindow(List<PopBean.ItemsBean> items) {
        if (items != null && items.size() > 0) {
            for (PopBean.ItemsBean itemsBean : items) {
                if (itemsBean.getStyleCode() == 0) {
                    showFirstAdOrBg(itemsBean);
                    continue;
                } else if (itemsBean.getStyleCode() == 1) {

                    styleCode = itemsBean.getStyleCode();

                    // Covers appear only while Discover is active; on other tabs the style is
                    // still stored for onDiscoverTab.
                    if (currentTab == 1) {

                        // Set once the user closes the cover with ivClose, so a closed cover stays
                        // hidden on later loads.
                        if (!AppStatus.getInstance().getLocalFlagTwo()) {
                            clCloseCover.setVisibility(View.VISIBLE);
                            ivSuspensionCover.setVisibility(View.GONE);

                            showPopCover(itemsBean);
                        }
                        setRecommendViewBg();
                    }
                } else {
                    styleCode = itemsBean.getStyleCode();
                    suspensionBean = itemsBean;
                    if (currentTab == 1) {
                        ivSuspensionCover.setVisibility(View.VISIBLE);
                        clCloseCover.setVisibility(View.GONE);

                        showSuspensionCover();
                        setRecommendViewBg();
                    }
                }
            }
        } else {
            setRecommendViewBg();
        }
    }

    public int coverStartX;
    public int styleCode;

    /**
     * Loads the floating cover image, then computes coverStartX once layout has run, since the
     * view's right edge and width are 0 before that.
     */
    public final void showSuspensionCover() {

        if (currentTab == 1) {
            if (suspensionBean != null) {
                ImageLoader.load(this, ivSuspensionCover, suspensionBean.getCover());
            }
        }

        ViewTreeObserver vto2 = ivSuspensionCover.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so later layouts do not recompute the offset.
                ivSuspensionCover.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                // Offset to slide the cover mostly off screen: e.g. screen 1080, right edge 1040,
                // width 200 gives 40 + 200*3/5 = 160, leaving 80 px (two fifths) visible.
                coverStartX = ScreenUtils
                        .getScreenWidth()
                        - ivSuspensionCover.getRight()
                        + ivSuspensionCover.getWidth() * 3 / 5;
            }
        });
    }

    /**
     * Pending restore of the floating cover, scheduled on finger-up and cancelled by a quick new
     * touch or a tab change.
     */
    public Timer coverTimer;
    /**
     * Time of the last finger-up that scheduled a restore.
     */
    public long lastTouchTime;
    /**
     * Y of the previous touch event; it is updated on every move, so the 10 px threshold applies
     * per event, not per gesture.
     */
    public float touchStartY;


    @Override
    public void onBackPressed() {
        // On Rewards, a WebView with history goes back one page instead of leaving.
        if (currentTab == 2) {
            Fragment fragment = fragments.get(currentTab);
            if (fragment instanceof RewardsFragment) {
                final WebView webView = ((RewardsFragment) fragment)
                        .getWebView();
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
            }
        }
        // Evaluated first, so every non-exiting press records its time and shows the press-again
        // toast even when a fragment then takes the press.
        boolean canExit = isExitApp();
        if (SpUtils.getBoolean(this, "interShow", false)) {
            if (!isFragmentInterceptBackPressed() && canExit) {
                // When the interstitial is shown, exit waits for its close callback; when it
                // cannot be shown, the process ends at once.
                if (!showInterstitialAd(true)) {
                    isExiting = true;
                    System.exit(0);
                }
            }
        } else {
            if (!isFragmentInterceptBackPressed() && canExit) {
                isExiting = true;
                System.exit(0);
            }
        }
    }

    /**
     * Returns what TopOnAdManager reports for showing the ad. exitApp is captured by the listener
     * on its first creation and reused on later calls.
     */
    public final boolean showInterstitialAd(boolean exitApp) {
        if (interstitialAdListener == null) {
            interstitialAdListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    super.onInterstitialAdClose(entity);
                    if (exitApp) {
                        isExiting = true;
                        // super.onBackPressed finishes the activity, and onDestroy then ends the
                        // process because isExiting is set.
                        MainActivity.super.onBackPressed();
                    }
                }
            };
        }
        return TopOnAdManager.getInstance().showInterstitial(this, interstitialAdListener);
    }

    /**
     * Double-press to exit: e.g. a press at 10 000 ms stores the time and returns false; a second
     * at 11 500 ms is within 2000 ms and returns true.
     */
    public boolean isExitApp() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long backPressToExitTime = 2000;
        if (lastBackPressTime != 0
                && (currentTimeMillis - lastBackPressTime) <= backPressToExitTime) {
            return true;
        } else {
            ToastUtils.show(R.string.click_again_to_exit_app);
            lastBackPressTime = currentTimeMillis;
            return false;
        }
    }

    public boolean isFragmentInterceptBackPressed() {

        // The flag is cleared before asking LibraryFragment, so each set flag gives it one chance
        // to take the press.
        if (AppStatus.getFlagTwo()) {
            AppStatus.setFlagTwo(false);
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LibraryFragment) {
                    if (((LibraryFragment) fragment).onBackPressed()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    public void initViews() {
        // The list order defines tab indices; the offscreen limit equals the list size, so all
        // five fragments stay alive.
        fragments = Arrays.asList(new LibraryFragment(), new DiscoverFragment(), new RewardsFragment(), new MineFragment(), new InboxFragment());
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        fgContainer.setAdapter(pagerAdapter);
        fgContainer.setOffscreenPageLimit(fragments.size());
        // Discover is selected last, matching currentTab's starting value of 1.
        tlMainTab.setOnTabClickListener((position) -> onTabSelected(position));
        tlMainTab.selectDiscover();
    }

    /**
     * The tab index is stored as a String under page_one_level_index, the form onNewIntent parses.
     */
    public static void start(Context context, int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("page_one_level_index", String.valueOf(tabIndex));
        Navigator.launch(context, MainActivity.class, bundle);
    }

    /**
     * Also called directly from onResume; it asks the presenter to refresh with arguments 1 and 0
     * in turn.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainRefreshMessageEvent(TextTag holder) {
        mPresenter.refreshMessages(1);
        mPresenter.refreshMessages(0);
    }

    /**
     * This bundle has no page_one_level_index, so onNewIntent leaves the tab unchanged for it.
     */
    public static void start(Context context, boolean isRegister, int freeAwardBonus) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_register", isRegister);
        bundle.putInt("award_bonus", freeAwardBonus);
        Navigator.launch(context, MainActivity.class, bundle);
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    /**
     * Switches both the pager and the tab bar to holder.count.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(CountHolder holder) {
        fgContainer.setCurrentItem(holder.count);
        tlMainTab.selectTab(holder.count);
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabSelectRewardTabEvent(ViewTag holder) {
        tlMainTab.selectTab(2);
    }

    /**
     * 红点状态更新
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabRedDotEvent(ListTag holder) {
        // The tab bar red dot is set later, when the presenter calls setInboxRead.
        mPresenter.onStartLoad();
    }

    /**
     * inbox 是否新消息
     */
    @Override
    public void setInboxRead(boolean read) {
        tlMainTab.setShowRedDot(read);
    }

    @Override
    public void onLoginOutEvent(EmptyAccountModel event) {
        super.onLoginOutEvent(event);
        Bundle bundle = new Bundle();
        bundle.putInt("login_start_type", 1);
        Navigator.launch(this, LoginWelcomeActivity.class, bundle);
        ToastUtils.show(R.string.token_is_invalid);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On Library, Rewards and Me there is no floating cover, so only a pending restore is
            // cancelled.
            if (currentTab == 0 || currentTab == 2 || currentTab == 3) {
                if (coverTimer != null) {
                    coverTimer.cancel();
                }
                return super.dispatchTouchEvent(ev);
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch within 1500 ms of the last restore-scheduling finger-up cancels
                    // that restore, so the cover stays aside during continued scrolling.
                    if (System.currentTimeMillis() - lastTouchTime < 1500) {
                        if (coverTimer != null) {
                            coverTimer.cancel();
                        }
                    }
                    touchStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // e.g. a move from y=100 to y=115 differs by 15 px and slides the cover aside;
                    // isSuspensionShown stops repeat animations.
                    if (Math.abs(touchStartY - ev.getY()) > 10) {
                        if (isSuspensionShown) {
                            hideSuspensionAnimation(coverStartX);
                        }
                    }
                    touchStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Restores the cover 500 ms after the finger lifts, but only if it was slid
                    // aside.
                    if (!isSuspensionShown) {
                        lastTouchTime = System.currentTimeMillis();
                        coverTimer = new Timer();
                        coverTimer.schedule(new CoverMoveTask(), 500);
                    }
                    break;
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches outside the window are consumed here.
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) return true;
        return super.onTouchEvent(ev);
    }

    /**
     * 动画 消失
     *
     * @param targetX
     */
    public final void hideSuspensionAnimation(int targetX) {
        // Set before the animation starts so the next move events do not start it again.
        isSuspensionShown = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0f,
                targetX, 0f, 0f);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        // fillAfter keeps the cover drawn at the shifted, half-transparent end state after the 300
        // ms animation; its layout position does not change.
        set.setFillAfter(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        try {
            ivSuspensionCover.startAnimation(set);

        } catch (Exception ignored) {
        }
    }

    /**
     * 动画 显示
     *
     * @param targetX
     */
    public final void showSuspensionAnimation(int targetX) {
        // Reverse of hideSuspensionAnimation: slides from targetX back to 0 and fades from 0.5 to
        // full opacity.
        isSuspensionShown = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(targetX,
                0f, 0f, 0f);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        try {

            ivSuspensionCover.startAnimation(set);
        } catch (Exception ignored) {
        }
    }

    /**
     * Decides whether to show the home dialog: a set is_first_big_cover_started flag skips it once
     * and clears itself; otherwise it is shown on first use and then at most once per calendar
     * day, while LocalFlagOne is false.
     */
    public final void showFirstAdOrBg(PopBean.ItemsBean itemsBean) {
        Context context = Utils.getApp();
        boolean is_first_big_cover_started = SpUtils.getBoolean(context, "is_first_big_cover_started", false);
        if (is_first_big_cover_started) {
            SpUtils.put("is_first_big_cover_started", false);
        } else {
            boolean dialog_home_adv_bgi_view = SpUtils.getBoolean(context, "dialog_home_adv_bgi_view", true);
            if (dialog_home_adv_bgi_view) {
                if (!AppStatus.getInstance().getLocalFlagOne()) {

                    // The show time and flag are saved before the dialog opens, so a second item
                    // in the same batch or a reload the same day does not show it again.
                    SpUtils.put("dialog_home_adv_bgi_view_time", System.currentTimeMillis());
                    SpUtils.put("dialog_home_adv_bgi_view", false);
                    showHomeAdvDialog(itemsBean);
                    // Returning skips setRecommendViewBg here; the dialog's view listener calls it
                    // instead.
                    return;
                }
            } else {
                // With no stored time the default is now, which counts as the same day and shows
                // nothing.
                long dialog_home_adv_bgi_view_time = SpUtils.getLong("dialog_home_adv_bgi_view_time", System.currentTimeMillis());
                // e.g. a time stored on the previous day is not the same day, so the dialog shows
                // again and the time is replaced.
                if (!DateFormatter.isSameDay(System.currentTimeMillis(), dialog_home_adv_bgi_view_time)) {
                    if (!AppStatus.getInstance().getLocalFlagOne()) {

                        SpUtils.put("dialog_home_adv_bgi_view_time", System.currentTimeMillis());
                        SpUtils.put("dialog_home_adv_bgi_view", false);
                        showHomeAdvDialog(itemsBean);
                        return;
                    }
                }
            }
        }

        // Any path that shows no dialog ends here and may show the recommend view.
        setRecommendViewBg();
    }


    public final void showHomeAdvDialog(PopBean.ItemsBean itemsBean) {
        homeAdvDialog = new DialogHomeAdvView(this);
        // The recommend view is offered when the dialog reports back through this listener.
        homeAdvDialog.setOnViewListener(this::setRecommendViewBg);

        homeAdvDialog.setData(itemsBean);
        homeAdvDialog.show();
    }

    public final void showPopCover(PopBean.ItemsBean itemsBean) {
        ivCloseSVGCover.setVisibility(View.GONE);

        // A cover URL containing "/svga/" plays in the SVGA view, which becomes visible only once
        // loading calls showCoverSvg; other URLs load as a static image with the default
        // placeholder.
        if (itemsBean.getCover().contains("/svga/")) {
            ivCloseCover.setVisibility(View.GONE);

            ivCloseSVGCover.loadSvga(R.drawable.bg_main_popu_default, itemsBean.getCover(), () -> showCoverSvg());

            ivCloseSVGCover.setOnClickListener(v -> onPopClick(itemsBean, v));
        } else {
            ivCloseCover.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(this, ivCloseCover, itemsBean.getCover(), R.drawable.bg_main_popu_default);

            ivCloseCover.setOnClickListener(v -> onPopCoverClick(itemsBean, v));
        }

        // Closing sets LocalFlagTwo, which setPopWindow checks before showing this cover again.
        ivClose.setOnClickListener(v -> onCloseCoverClick(v));
    }

    private void onPopClick(PopBean.ItemsBean itemsBean, View v) {

        if (itemsBean != null) {
            // Both cover clicks use the same check as onSuspensionClick: when it returns true, the
            // command is not routed.
            if (Navigator.showForceLoginForPage(this, itemsBean.getCmd())) {
                return;
            }

            SchemeRouter.handleUrl(this, itemsBean.getCmd());
        }
    }

    private void onPopCoverClick(PopBean.ItemsBean itemsBean, View v) {

        if (itemsBean != null) {
            if (Navigator.showForceLoginForPage(this, itemsBean.getCmd())) {
                return;
            }

            SchemeRouter.handleUrl(this, itemsBean.getCmd());
        }
    }

    private void onCloseCoverClick(View v) {
        AppStatus.getInstance().setLocalFlagTwo(true);

        clCloseCover.setVisibility(View.GONE);
    }

    /**
     * The callback type requires a Unit return value, and null is returned.
     */
    private Unit showCoverSvg() {
        ivCloseSVGCover.setVisibility(View.VISIBLE);
        return null;
    }


    @Override
    public Resources getResources() {
        // Runs on every resource lookup so the density follows a 375-unit design width even after
        // other code resets it.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        return super.getResources();
    }

    public void showWelcomeBack(int bonus) {
        WelcomeBackDialog welcomeBackDialog = new WelcomeBackDialog(this);
        welcomeBackDialog.showBonus(bonus);
    }

    /*----------------------注册-完善信息-奖励----------------------*/

    /**
     * 显示 注册 弹框
     *
     * @param awardBonus bonus
     */
    public void showRegisterDialog(int awardBonus) {
        // Built only on the first call; later calls reuse the dialog, so its title keeps the first
        // call's awardBonus.
        if (registerDialog == null) {
            registerDialog = new MyCustomDialog.Builder(MainActivity.this, R.style.translate_no_tittle_dialog)
                    .setContentResId(R.layout.dialog_coin_award)
                    .setText(R.id.tv_title, getResources().getString(R.string.congratulations_on_getting_n_bonus, awardBonus))
                    .setText(R.id.tv_left, getResources().getString(R.string.ok))
                    .setText(R.id.tv_understand, getResources().getString(R.string.check))
                    .setViewClick(R.id.tv_left, (v, dialog) -> reloadOnCancel(v, dialog))
                    .setViewClick(R.id.tv_understand, (v, dialog) -> openWelfarePage(v, dialog))
                    .setWidth(305)
                    .setHeight(0)
                    .build();
        }

        ToastUtils.showDialog(registerDialog);
    }

    /**
     * Either button leads to the pop-window request, so the home pop-ups follow the register
     * reward.
     */
    private void reloadOnCancel(View view, View dialog) {
        mPresenter.loadPopWindow();
    }

    private void openWelfarePage(View view, View dialog) {
        Navigator.openUrl(this, AppConstants.WEB_BASE_URL + "#/welfarePage");
        mPresenter.loadPopWindow();
    }

    /**
     * 延时恢复悬浮封面
     */
    public class CoverMoveTask extends TimerTask {
        /**
         * Timer runs this on its own thread, so the animation is posted to the UI thread.
         */
        @Override
        public void run() {
            runOnUiThread(() -> moveCover());
        }

        private void moveCover() {
            showSuspensionAnimation(coverStartX);
        }
    }

}
