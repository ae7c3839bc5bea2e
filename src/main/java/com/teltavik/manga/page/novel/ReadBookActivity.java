/*
 * Runs the novel reader. It takes a book id and a starting chapter from its launch bundle, gives
 * loading to ReadBookPresenter, and shows the returned chapter pages through a ChapterAdapter
 * inside BookPageView. Page-turn callbacks keep pageIndex and mCurrentChapter matched to the
 * visible item, ask the presenter for neighbouring chapters, and count turns to decide when to
 * show an interstitial past the free chapters. Locked chapters unlock by coins via PayDialog and
 * Google Play billing, by rewarded video, or by presenter unlock calls, each ending in a page
 * reload. Reader settings go to ReadSettingManager and are applied by asking the presenter to
 * rebuild pages.
 */
package com.teltavik.manga.page.novel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.manga.R;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DrawerLayoutCatalogView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.MyCustomDialog;
import com.teltavik.manga.base.widgets.OpenGoogle;
import com.teltavik.manga.page.mine.TopUpActivity;
import com.teltavik.manga.page.mine.bean.BikiniBottomBean;
import com.teltavik.manga.page.mine.mvp.BikiniBottomPresenter;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.PassCard;
import com.teltavik.manga.page.novel.mvp.ReadBookPresenter;
import com.teltavik.manga.page.novel.view.BookPageView;
import com.teltavik.manga.page.novel.widget.BookGuideView;
import com.teltavik.manga.page.novel.widget.BookPageMenu;
import com.teltavik.manga.page.novel.widget.ChapterUnlockView;
import com.teltavik.manga.page.novel.widget.DirectionalRecallView;
import com.teltavik.manga.page.novel.widget.ReadTaskProgressView;
import com.teltavik.manga.page.share.XShare;
import com.teltavik.manga.page.topon.TopOnAdManager;

import io.reactivex.Observable;

import analytics.AdjustTracker;
import analytics.EventLogger;
import analytics.FacebookTracker;
import analytics.ShopConfig;
import app.config.AppConstants;
import app.mvp.ErrorViewHelper;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.LogUtils;
import app.common.Navigator;
import app.common.SpUtils;
import app.navigation.rx.RxUtils;
import app.payment.BikiniBottomChecker;
import com.app.reader.ads.listener.InterstitialAdListener;
import com.app.reader.ads.listener.RewardAdListener;
import e.w.b.h.f.state.PageState;
import app.reader.dialog.FeedbackDialog;
import app.manga.main.page.mine.dialog.PurchaseSuccessDialog;
import lib.novel.app.page.reader.AutoReadListener;
import lib.novel.app.page.reader.BikiniBottomCallback;
import app.recommend.adapter.ChapterAdapter;
import app.reader.core.page.novel.setting.ReadSettingManager;
import app.reader.core.page.novel.contract.ReadBookView;
import app.reader.dialog.ConfirmDialog;
import app.reader.dialog.FeedbackDialog;
import app.reader.dialog.MoreDialog;
import app.reader.dialog.PayDialog;
import app.reader.dialog.RecommendDialog;
import lib.novel.app.page.reader.event.BookFinishEvent;
import app.reader.core.page.novel.chapter.ChapterItem;
import app.reader.core.page.novel.chapter.ChapterLoadResult;
import lib.novel.app.page.reader.tracker.ReadProgressTracker;
import app.reader.tracker.ReaderTracker;
import app.push.email.EmailRecallManager;
import app.dialog.praise.PraiseDialog;
import com.teltavik.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ReadBookPresenter is constructed with this activity as its view and reports back through the
 * ReadBookView callbacks, such as onLoadInitialSuccess, onRebuildSuccess, onLoadMoreSuccess,
 * unlockSuccess and the Google Pay results. Most fields are public and shared between those
 * callbacks and the page listeners.
 */
@SuppressLint("NonConstantResourceId")
public class ReadBookActivity extends BaseMvpActivity<ReadBookPresenter> implements ReadBookView {

    @BindView(R.id.iv_background) public ImageView ivBackground;

    @BindView(R.id.mPageHeader) public LinearLayout mPageHeader;

    @BindView(R.id.tv_pageHeaderTitle) public TextView tvPageHeaderTitle;

    @BindView(R.id.tv_progressFooter) public TextView tvProgressFooter;

    @BindView(R.id.mPageFooter) public LinearLayout mPageFooter;

    @BindView(R.id.mPageMenu) public BookPageMenu mPageMenu;

    /**
     * Displays the items of chapterAdapter. Its page mode, auto-read flag and current position are
     * set from this activity, and its gesture listener reports every page change back here.
     */
    @BindView(R.id.mPageView) public BookPageView mPageView;

    @BindView(R.id.mDrawerLayout) public DrawerLayout mDrawerLayout;

    /**
     * Content of the catalogue drawer; it is filled with book detail and the current page each
     * time onCatalogClick opens the drawer.
     */
    @BindView(R.id.mCatalogView) public DrawerLayoutCatalogView mCatalogView;

    @BindView(R.id.directionalRecallView) public DirectionalRecallView directionalRecallView;

    /**
     * Receives the current ChapterItem after every page change and after the initial load, through
     * onReadDurationUpdated.
     */
    @BindView(R.id.readTaskProgressView) public ReadTaskProgressView readTaskProgressView;

    /**
     * Built lazily on the first settings click and reused afterwards; its listener is cleared in
     * releaseResources.
     */
    public MoreDialog readSettingsDialog;

    /**
     * The coin purchase dialog, created in initSettingsDialog. onNightModeClick,
     * switchAutoUnlockSuccess and onPurchaseSuccess dereference it, so it must exist before any of
     * them run.
     */
    public PayDialog coinPurchaseDialog;

    /**
     * Created in initAdapter. initPageView attaches its unlock listener and hands it to mPageView,
     * so initAdapter has to run first.
     */
    public ChapterAdapter chapterAdapter;

    @BindView(R.id.emptyErrorView) public EmptyErrorView emptyErrorView;

    @BindView(R.id.mGuideView) public BookGuideView mBookGuideView;

    /**
     * Book id from the launch extra "book_id"; it stays -1 when the extra is absent.
     */
    public int bookId = -1;

    /**
     * Adapter position of the page on screen. The page listeners and load callbacks write it;
     * saveReadProgress, the rebuild callbacks and feedback read it.
     */
    public int pageIndex = 0;

    /**
     * Page turns counted since the last reset. It resets to 0 on entering the first paid chapter,
     * or on a catalogue jump from the first five into a chapter past five.
     */
    public int pageTurnCount = 0;

    /**
     * Value of pageTurnCount when the last interstitial was actually shown, so pageTurnCount -
     * adTriggerCount is the number of turns since that ad.
     */
    public int adTriggerCount = 0;

    /**
     * Turns between interstitials, from the preference "interAdGap" (default 5). It is not loaded
     * for VIP users and stays 0 for them, where interShow is false anyway.
     */
    public int interAdGap;

    /**
     * Minimum seconds between interstitials after the first one, from the preference
     * "adGapSeconds" (default 200).
     */
    public int adGapSeconds;

    /**
     * Master switch for reading interstitials. It is false for VIP users; otherwise it follows the
     * "interShow" preference (default true), unless the presenter reports coin unlock.
     */
    public boolean interShow;

    /**
     * Receives payment info and replaces userToken with the value BikiniBottomChecker derives from
     * it.
     */
    public void onBikiniBottom(BikiniBottomBean bikiniBottomBean) {
        setUserToken(bikiniBottomBean);
    }

    /**
     * Epoch seconds of the last shown interstitial, the last initial chapter load, or entry into
     * the first paid chapter; compared against adGapSeconds.
     */
    public long lastAdTime;

    /**
     * Created once on the first rewarded-video request and reused by later requests.
     */
    public RewardAdListener rewardAdListener;

    /**
     * Chapter the rewarded video is for. It is set before the ad is shown and read in onReward, so
     * the reward goes to the most recently clicked chapter.
     */
    public int unlockChapter;

    /**
     * Created once on the first interstitial request; it only logs display, close and click
     * events.
     */
    public InterstitialAdListener interstitialAdListener;

    /**
     * 1-based chapter the reader is on. It is clamped to at least 1 when taken from the intent or
     * the catalogue, and is updated from the visible item on each page change.
     */
    public int mCurrentChapter;

    /**
     * Checked before coin unlock: when it is empty, onCoinUnlock sends the user to TopUpActivity
     * instead of opening the purchase dialog.
     */
    public String userToken;

    public ReadBookActivity() {
        // the token starts with the checker's initial value
        BikiniBottomChecker.getInstance();
        // A non-empty starting value lets onCoinUnlock reach the purchase dialog until payment
        // info replaces it.
        userToken = "Primeval";
    }

    /**
     * If the checker returns an empty string, later coin-unlock taps go to TopUpActivity instead.
     */
    private void setUserToken(BikiniBottomBean bean) {
        userToken = BikiniBottomChecker.getInstance().checkPrimeval(bean);
    }

    /**
     * Launch entry point. The two bundle keys match what createPresenter reads, and a
     * currentChapter below 1 is raised to 1 there.
     */
    public static void start(Context context, int bookId, int currentChapter) {
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", bookId);
        bundle.putInt("book_chapter", currentChapter);
        Navigator.launch(context, ReadBookActivity.class, bundle);
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    /**
     * The loading state reuses emptyErrorView with code "2" and an empty message instead of a
     * separate dialog. The null check turns calls made before view binding into no-ops.
     */
    @Override
    public void showLoadingDialog() {
        if (emptyErrorView == null) return;

        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView("", "2");
    }

    /**
     * Also hides any error shown by showEmptyErrorView, because both use the same view.
     */
    @Override
    public void hideLoadingDialog() {
        if (emptyErrorView == null) return;

        emptyErrorView.setVisibilityGone();
    }

    @Override
    public void showMessage(int code) {
        ErrorViewHelper.showErrorCode(this, code);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String msg, int errorCode) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, errorCode);
    }

    /**
     * Paints the view with the current reading background and rewires its action button to
     * onRetryClick on every call.
     */
    @Override
    public void showEmptyErrorView(String errorMsg, String errorCode) {
        if (emptyErrorView == null) return;

        emptyErrorView.setEmptyBackgroundResource(ReadSettingManager.getInstance().getBookBackground());
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView(errorMsg, errorCode);
        emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
    }

    @Override
    public void hideEmptyErrorView() {
        if (emptyErrorView == null) return;

        emptyErrorView.setVisibility(View.GONE);
    }

    /**
     * Looks the view up through ErrorViewHelper instead of returning the bound field.
     */
    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    /**
     * Needs mPresenter, so createPresenter must already have run. initAdapter comes before
     * initPageView because the latter attaches listeners to chapterAdapter. The presenter requests
     * start only after all views are wired, so load callbacks find them ready.
     */
    @Override
    public void initViews() {
        // The same status bar height pads both the menu and the guide overlay, so neither sits
        // under the bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        mPageMenu.setTopPadding(statusBarHeight);
        mBookGuideView.setTopPadding(statusBarHeight);
        initDrawer();
        initAdapter();
        initPageView();
        initMenu();
        initProgressView();
        initSettingsDialog();
        loadBikiniBottomData();
        loadBatchUnlockButton();
        showLoadingDialog();
        mPresenter.loadUnlockBean();// 自动解锁
        mPresenter.loadBookProduct();// 商品
        // Book detail loads for the chapter resolved in createPresenter; its success callback sets
        // up the interstitial settings.
        mPresenter.loadBookDetail(mCurrentChapter);
        mPresenter.loadFreePassCard();
        mPresenter.loadBonusUnlockState();
        mPresenter.reportReadEvent();
        ViewHelper.applyClickDelay(mPageView);
        AdjustTracker.trackAdjustEvent("858mfq");
        // Starts the one-shot analytics timers described at startTimedEvents.
        startTimedEvents();
    }

    /**
     * Hides the status bar 500 ms after each resume, through onResumeDelayed. Timer errors are
     * dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::onResumeDelayed, throwable -> {
                });
    }

    private void onResumeDelayed(Long aLong) throws Exception {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        immersionBar.init();
    }

    /**
     * Closes the reader only when the finished book is the one open here. The event is ignored
     * until book detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookFinishEvent(BookFinishEvent event) {
        if (mPresenter != null && mPresenter.bookDetail != null) {
            if (mPresenter.bookDetail.getBookId() == event.bookId) {
                finish();
            }
        }
    }

    /**
     * PageState carries a book id in index and the bookshelf flag in selected. Only the matching
     * book's flag is synced, which the exit flow and menu then read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddToLibraryEvent(PageState status) {
        if (mPresenter != null && mPresenter.bookDetail != null) {
            if (mPresenter.bookDetail.getBookId() == status.index) {
                mPresenter.bookDetail.setOnBookshelf(status.selected);
            }
        }
    }

    /**
     * Only the two exact download strings change the menu state; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStateChange(String msg) {
        if (TextUtils.equals(msg, "BOOK_BATCH_DOWNLOADED")) {
            mPageMenu.setDownloadState(false);
        } else if (TextUtils.equals(msg, "BOOK_BATCH_DOWNLOADING")) {
            mPageMenu.setDownloadState(true);
        }
    }

    /**
     * Takes Object, so it can see every posted event type. Only events whose toString equals the
     * auto-unlock string trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNovelModify(Object object) {
        // 批量自动解锁
        if (TextUtils.equals(object.toString(), "BOOK_AUTO_UNLOCK_CHANGE")) {
            // 重新获取自动解锁状态
            mPresenter.loadUnlockBean();
        }
    }

    @Override
    public void onLoadBookDetailSuccess(BookDetailsBean responseBody) {

        // VIP users get no interstitials. Everyone else reads the preferences with defaults true,
        // 5 turns and 200 seconds, and coin unlock also turns the ads off.
        if (SpUtils.isVip()) {
            interShow = false;
        } else {
            interShow = SpUtils.getBoolean(this, "interShow", true) && !mPresenter.isCoinUnlocked();
            interAdGap = SpUtils.getInt(this, "interAdGap", 5);
            adGapSeconds = SpUtils.getInt(this, "adGapSeconds", 200);
        }
        // On first open the guide shows with mode 2 and the menu's bookshelf flag is synced; later
        // opens only hide the status bar.
        if (ReadSettingManager.getInstance().isFirstOpen()) {
            mBookGuideView.showGuide(2);
            mPageMenu.setOnBookshelf(responseBody.isOnBookshelf());
        } else {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
            immersionBar.init();
        }
    }

    /**
     * Runs before initViews uses mPresenter. For example, an extra of 0 or -3 becomes chapter 1, a
     * missing chapter extra defaults to 1, and a missing "book_id" gives -1.
     */
    @Override
    public ReadBookPresenter createPresenter() {
        mCurrentChapter = getIntent().getIntExtra("book_chapter", 1);
        if (mCurrentChapter < 1) {
            mCurrentChapter = 1;
        }
        bookId = getIntent().getIntExtra("book_id", -1);
        return new ReadBookPresenter(this, bookId);
    }

    @Override
    public void initLayout() {
        // 禁止截屏和录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_read_book);
    }

    /**
     * The drawer opens only from code, through onCatalogClick. It unlocks while open so it can be
     * swiped shut, and locks again once it has closed.
     */
    public final void initDrawer() {
        // 禁止滑动打开
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // Making the drawer view clickable stops taps on it from reaching the page view
                // underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        });
        // 防止目录被点穿
        mCatalogView.setOnClickListener(this::closeDrawerOnClick);
        mCatalogView.setCatalogViewAction(new DrawerLayoutCatalogView.CatalogViewAction() {

            // Closes the drawer first, then opens book detail with the raw intent extra, which is
            // -1 when that extra was absent.
            @Override
            public void onDetailClick() {
                if (mDrawerLayout != null) {
                    mDrawerLayout.closeDrawers();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", getIntent().getIntExtra("book_id", -1));
                Navigator.launch(ReadBookActivity.this, BookDetailActivity.class, bundle);
            }

            // A catalogue jump reloads pages around the chosen chapter from scratch, showing the
            // loading view meanwhile.
            @Override
            public void onItemClick(CataloguesBean cataloguesBean) {
                if (mPageMenu != null) {
                    mPageMenu.hideMenu();
                }

                if (mDrawerLayout != null) {
                    mDrawerLayout.closeDrawers();
                }

                if (cataloguesBean != null) {
                    // Values below 1 are clamped, matching createPresenter.
                    mCurrentChapter = cataloguesBean.chapter;
                    if (mCurrentChapter < 1) {
                        mCurrentChapter = 1;
                    }
                    if (mPresenter != null) {
                        showLoadingDialog();
                        // Counters reset only when leaving the first five (presenter page of 5 or
                        // less) for a chapter past 5. For example, a jump from 3 to 12 resets
                        // them, while a jump from 8 to 12 keeps them.
                        if (mPresenter.getCurrentPage() <= 5 && mCurrentChapter > 5) {
                            adTriggerCount = 0;
                            pageTurnCount = 0;
                        }

                        mPresenter.loadInitialChapters(mCurrentChapter);
                    }
                }
            }
        });
    }

    private void closeDrawerOnClick(View view) {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }
    }

    public final void initProgressView() {
        readTaskProgressView.setImmersionBar(ImmersionBar.with(this));
    }

    /**
     * Each theme, font and spacing change is saved in ReadSettingManager first and then applied
     * through mPresenter.reloadPages.
     */
    public final void initMenu() {
        mPageMenu.setImmersionBar(ImmersionBar.with(this));
        mPageMenu.setMenuAction(new BookPageMenu.MenuAction() {
            @Override
            public void onCatalogClick() {
                // 目录
                BookDetailsBean bookDetailBean = mPresenter.bookDetail;
                // Does nothing until book detail has loaded. The catalogue is refilled with the
                // current night mode and presenter page each time it opens.
                if (bookDetailBean != null) {
                    mCatalogView.setInfo(ReadSettingManager.getInstance().isNightMode(), bookDetailBean, bookDetailBean.getCatalogues(), mPresenter.getCurrentPage());
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }

            @Override
            public void onSettingsClick() {
                // 设置
                showSettingsDialog();
            }

            // Night and day handling is the same: it re-themes the header, footer and progress
            // view, redraws the adapter and re-themes the pay dialog, which must already exist.
            @Override
            public void onNightModeClick() {
                refreshAfterLoad();
                chapterAdapter.notifyDataSetChanged();
                coinPurchaseDialog.applyNightTheme();
            }

            @Override
            public void onDayModeClick() {
                refreshAfterLoad();
                chapterAdapter.notifyDataSetChanged();
                coinPurchaseDialog.applyNightTheme();
            }

            @Override
            public void onThemeSelected(int index) {
                // 背景颜色
                ReadSettingManager.getInstance().setTheme(index);
                mPresenter.reloadPages();
            }

            @Override
            public void onFontSizeChanged(int fontSize) {
                // 字体大小
                ReadSettingManager.getInstance().setTextSize(fontSize);
                mPresenter.reloadPages();
            }

            @Override
            public void onLineSpacingChanged(float lineSpacing) {
                // 行间距
                ReadSettingManager.getInstance().setSpacing(lineSpacing);
                mPresenter.reloadPages();
            }

            @Override
            public void onBatchUnlockClick() {
                if (mPageMenu != null) {
                    mPageMenu.hideMenu();
                }
                // Passes the book id and the presenter's current page as the start chapter.
                // onRestart refreshes the button and book detail when the user comes back.
                startActivity(new Intent(ReadBookActivity.this, BatchUnlockActivity.class).putExtra("BatchUnlockActivity.booId", mPresenter.bookId).putExtra("BatchUnlockActivity.startChapter", mPresenter.getCurrentPage()));
            }

            @Override
            public void onAddBookshelfClick() {
                mPresenter.addToLibrary();
                EventLogger.logEventWithFlag("reading_click", "addBook");
            }

            // Mode 1 hides the header and footer and uses the scroll layout; other modes show them
            // and use the page layout. Pages are rebuilt after the switch, and the guide shows for
            // any mode except 2 when the guide is enabled.
            @Override
            public void onModeChanged(int mode) {
                mPageView.getLastSelectedPosition();

                mPageHeader.setVisibility((mode == 1) ? View.GONE : View.VISIBLE);

                mPageFooter.setVisibility((mode != 1) ? View.VISIBLE : View.GONE);

                if (1 != mode) {
                    mPageView.applyPageMode(mode);
                } else {
                    mPageView.applyScrollMode(mode);
                }
                mPresenter.reloadPages();
                mPageView.getLastSelectedPosition();
                if (2 != mode) {
                    if (ReadSettingManager.getInstance().isGuideEnabled()) {
                        mBookGuideView.showGuide(mode);
                    }
                }
            }

            @Override
            public void onAutoReadClick() {
                // Saves the current mode as the last mode so that stopping auto-read can restore
                // it.
                ReadSettingManager.getInstance().setLastMode(ReadSettingManager.getInstance().getPageMode());
                // Forces mode 2 for auto-read, and rebuilds pages only when the mode actually
                // changed.
                if (mPageView.getPageMode() != 2) {
                    ReadSettingManager.getInstance().setPageMode(2);
                    mPageView.refreshPageMode();
                    mPresenter.reloadPages();
                }
                mPageHeader.setVisibility((ReadSettingManager.getInstance().getPageMode() == 1) ? View.GONE : View.VISIBLE);

                mPageFooter.setVisibility((ReadSettingManager.getInstance().getPageMode() != 1) ? View.VISIBLE : View.GONE);

                mPageView.setAutoRead(true);
            }

            @Override
            public void goBack() {
                finishOrShowDialog();
            }
        });
    }

    /**
     * Checks run in this order: with no detail loaded it finishes at once; next the finish-dialog
     * check; then a book already on the shelf finishes. Otherwise the exit dialog is offered if
     * the tracker allows it, else the reader finishes.
     */
    public final void finishOrShowDialog() {
        if (mPresenter.bookDetail == null) {
            finish();
            return;
        }
        if (ReaderTracker.getInstance().shouldShowFinishDialog(bookId)) {
            showFinishDialog();
        } else if (mPresenter.bookDetail.isOnBookshelf()) {
            finish();
        } else {
            if (ReaderTracker.getInstance().shouldShowExitDialog(bookId)) {
                showExitDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * Confirm adds the book to the library and keeps the reader open, after which
     * addToLibrarySuccess updates the menu. Cancel closes the reader.
     */
    public final void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, bookId);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                mPresenter.addToLibrary();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                finish();
            }

        });
    }

    /**
     * The dialog's listener closes the reader whenever it fires.
     */
    public final void showFinishDialog() {
        final RecommendDialog dialog = new RecommendDialog(this, bookId);
        dialog.show();
        dialog.setListener(this::finish);
    }


    /**
     * Applies the saved page mode and header/footer visibility before attaching listeners. The
     * adapter is handed to the page view last, after its unlock listener is attached.
     */
    public final void initPageView() {
        final int readMode = ReadSettingManager.getInstance().getPageMode();
        mPageView.setPageMode(readMode);
        mPageHeader.setVisibility((readMode == 1) ? View.GONE : View.VISIBLE);
        mPageFooter.setVisibility((readMode != 1) ? View.VISIBLE : View.GONE);
        refreshAfterLoad();
        mPageView.setOnPageGestureListener(new BookPageView.PageGestureListener() {
            @Override
            public void onPageSelected(int page, boolean forward) {
                if (mPageView == null) return;

                // Auto-read that reaches a locked page stops, shows the lock, and restores the
                // mode saved in onAutoReadClick, using the scroll layout when that mode is 1.
                if (chapterAdapter.isLocked(page) && mPageView.isAutoRead()) {
                    ToastUtils.show("Content not unlocked");
                    mPageView.setAutoRead(false);
                    mPageView.showLocked(page);

                    if (ReadSettingManager.getInstance().getPageMode() != ReadSettingManager.getInstance().getLastMode()) {
                        ReadSettingManager.getInstance().setPageMode(ReadSettingManager.getInstance().getLastMode());

                        if (ReadSettingManager.getInstance().getPageMode() == 1) {
                            mPageView.applyScrollMode(ReadSettingManager.getInstance().getPageMode());
                        } else {
                            mPageView.applyPageMode(ReadSettingManager.getInstance().getPageMode());
                        }
                    }
                }

                ChapterItem chapterItem = chapterAdapter.getItem(page);

                // Items of view type 1 hide the footer and all others show it. Visibility is
                // changed only when it differs from the target.
                if (chapterItem.getViewType() == 1) {
                    if (mPageFooter.getVisibility() != View.GONE) {
                        mPageFooter.setVisibility(View.GONE);
                    }
                } else {
                    if (mPageFooter.getVisibility() != View.VISIBLE) {
                        mPageFooter.setVisibility(View.VISIBLE);
                    }
                }

                // Position state is updated before the chapter loads and the ad check, so both see
                // the new page.
                mCurrentChapter = chapterItem.getChapter();

                mPresenter.loadCatalogueChapter(mCurrentChapter, false);

                pageTurnCount++;

                readTaskProgressView.onReadDurationUpdated(chapterItem);

                pageIndex = page;

                updateHeaderTitle(page);

                if (forward) {

                    // Reaching the next chapter's first page going forward loads the chapter after
                    // it.
                    if (mPresenter.isFirstPageInNextChapter(page)) {
                        AdjustTracker.trackReadChapter(); // 每读一个章节触发一次阅读事件
                        // 下一章
                        mPresenter.loadNextChapterPages();

                        // Entering chapter freeChapter + 1 (for example 11 when 10 are free)
                        // restarts the ad counters and clock, so the first paid chapter gets a
                        // full gap.
                        if (mPresenter.getCurrentPage() == mPresenter.bookDetail.getFreeChapter() + 1) {
                            pageTurnCount = 0;
                            adTriggerCount = 0;
                            lastAdTime = System.currentTimeMillis() / 1000;
                        }
                    }
                } else {
                    // Going back onto the previous chapter's last page loads the chapter before
                    // that.
                    if (mPresenter.isLastPageInPrevChapter(page)) {
                        AdjustTracker.trackReadChapter(); // 每读一个章节触发一次阅读事件
                        // 上一章
                        mPresenter.loadPreviousChapterPages();
                    }
                }

                // Interstitials apply only past the free chapters and while enabled. With the
                // defaults of 5 and 200, turn 5 tries an ad whatever the time. If it shows,
                // adTriggerCount becomes 5, and the next ad needs turn 10 or later plus 200
                // seconds. If it fails, turn 6 qualifies once 6 - 0 >= 5 and 200 seconds have
                // passed since lastAdTime.
                if (interShow && !mPresenter.isCoinUnlocked() && mPresenter.getCurrentPage() > mPresenter.bookDetail.getFreeChapter()) {

                    int currentTime = (int) (System.currentTimeMillis() / 1000);

                    // 判断是否需要显示 int 或 bd
                    boolean shouldShowAd = pageTurnCount == interAdGap || (pageTurnCount - adTriggerCount >= interAdGap && (currentTime - lastAdTime >= adGapSeconds));

                    // Counters move only when the ad manager reports a shown ad, so a failed
                    // attempt is retried on the next eligible turn.
                    if (shouldShowAd && showInterstitialAd()) {
                        lastAdTime = currentTime; // 更新广告展示时间
                        adTriggerCount = pageTurnCount;
                    }
                }
            }

            // Same bookkeeping as onPageSelected, without the auto-read lock handling or the
            // footer toggle. Both increment pageTurnCount, so each callback counts as a turn.
            @Override
            public void onPageChanged(int page, boolean forward) {
                if (mPageView == null) return;
                pageTurnCount++;
                pageIndex = page;
                readTaskProgressView.onReadDurationUpdated(chapterAdapter.getItem(pageIndex));
                mCurrentChapter = chapterAdapter.getItem(pageIndex).getChapter();
                mPresenter.loadCatalogueChapter(mCurrentChapter, false);
                updateHeaderTitle(page);
                if (forward) {
                    if (mPresenter.isFirstPageInNextChapter(page)) {
                        AdjustTracker.trackReadChapter(); // 每读一个章节触发一次阅读事件
                        mPresenter.loadNextChapterPages();
                        if (mPresenter.getCurrentPage() == mPresenter.bookDetail.getFreeChapter() + 1) {
                            pageTurnCount = 0;
                            adTriggerCount = 0;
                            lastAdTime = System.currentTimeMillis() / 1000;
                        }
                    }
                } else {
                    if (mPresenter.isLastPageInPrevChapter(page)) {
                        AdjustTracker.trackReadChapter(); // 每读一个章节触发一次阅读事件
                        mPresenter.loadPreviousChapterPages();
                    }
                }

                if (interShow && !mPresenter.isCoinUnlocked() && mPresenter.getCurrentPage() > mPresenter.bookDetail.getFreeChapter()) {

                    int currentTime = (int) (System.currentTimeMillis() / 1000);

                    boolean shouldShowAd = pageTurnCount == interAdGap || (pageTurnCount - adTriggerCount >= interAdGap && (currentTime - lastAdTime >= adGapSeconds));

                    if (shouldShowAd && showInterstitialAd()) {
                        lastAdTime = currentTime;
                        adTriggerCount = pageTurnCount;
                    }
                }
            }

            // A forward tap on the last page stops auto-read, restores the pre-auto-read mode
            // unless that was 2, and opens ReadLastActivity. Elsewhere, a forward tap on an
            // unlocked page shows the error view with code "1". A backward tap on the first page
            // shows a toast.
            @Override
            public void onPageClick(int page, boolean forward) {
                if (forward) {
                    if (mPresenter.isLastPage()) {

                        if (mPageView.isAutoRead()) {
                            mPageView.setAutoRead(false);

                            if ((ReadSettingManager.getInstance().getLastMode() != 2)) {
                                ReadSettingManager.getInstance().setPageMode(ReadSettingManager.getInstance().getLastMode());
                                mPageView.refreshPageMode();
                                mPresenter.reloadPages();
                            }
                        }

                        ReadLastActivity.start(ReadBookActivity.this, mPresenter.bookDetail);
                    } else {
                        if (!chapterAdapter.isLocked(page)) {
                            showEmptyErrorView("", "1");
                        }
                    }
                } else {
                    if (mPresenter.isFirstPage()) {// 第一页提示
                        ToastUtils.show(R.string.txt_had_first_page);
                    }
                }
            }

            @Override
            public void onPageGestureCompleted() {
                // Reads bookDetail without a null check, so it relies on detail having loaded
                // before a gesture completes.
                mPageMenu.setOnBookshelf(mPresenter.bookDetail.isOnBookshelf());
            }
        });
        mPageView.setOnAutoReadStateChangeListener(new AutoReadListener(this));
        chapterAdapter.setUnlockListener(new ChapterUnlockView.UnlockListener() {
            @Override
            public void onCoinUnlock(int chapter) {

                if (Navigator.showForceLogin()) {
                    return;
                }
                if (TextUtils.isEmpty(userToken)) {
                    Navigator.start(ReadBookActivity.this, TopUpActivity.class);
                    return;
                }
                if (coinPurchaseDialog == null || coinPurchaseDialog.isShowing()) {
                    return;
                }
                coinPurchaseDialog.showProduct(chapter, mPresenter.product);
            }

            // 手动点击解锁
            @Override
            public void onUnlock(int chapter, int unlockType, boolean autoUnlock) {
                // Unlock type 0 also fires the achievement analytics. With autoUnlock set, the
                // request goes through the auto-unlock switch instead of a single-chapter unlock.
                if (unlockType == 0) {
                    AdjustTracker.trackAdjustEvent("idhky3");
                    FacebookTracker.getInstance().logEvent("Achievement unlock");
                }
                if (mPresenter != null) {
                    if (autoUnlock) {
                        mPresenter.loadAutoUnlockSwitch(chapter, unlockType);
                    } else {
                        mPresenter.unlockChapter(chapter, unlockType);
                    }
                }
            }

            // 看完广告解锁
            @Override
            public void onVideoUnlock(int chapter) {
                // Records the chapter for onReward and reports progress before the ad. When no ad
                // can be shown, only a loading toast appears.
                unlockChapter = chapter;
                LogUtils.log("yu onVideoUnlock chapter :: " + chapter);
                mPresenter.reportProgress(chapter, 1);
                if (!showRewardAd()) {
                    ToastUtils.show(R.string.ad_is_loading);
                }
            }

            @Override
            public void onAutoUnlockToggle(int position, int unlockType) {
                // Only redraws the adapter so the lock views reflect the new toggle.
                chapterAdapter.notifyDataSetChanged();
            }
        });
        mPageView.setAdapter(chapterAdapter);
    }

    public final void initAdapter() {
        chapterAdapter = new ChapterAdapter();
    }

    /**
     * Builds the coin purchase dialog once, but sets the dismiss listener on every call. A
     * purchase tap needs mPresenter.product to be loaded, otherwise it does nothing; the billing
     * outcome arrives in onGooglePaySuccess or onGooglePayCancel.
     */
    public final void initSettingsDialog() {
        if (coinPurchaseDialog == null) {
            coinPurchaseDialog = new PayDialog(this, mPresenter.bookId);
            coinPurchaseDialog.setListener(new PayDialog.PayListener() {
                @Override
                public void onPurchase(int index, boolean enableUnlock) {// 点击出内购窗口之后的购买
                    if (mPresenter.product != null) {
                        ShopConfig.setTabByFlag(false);
                        GooglePayManager.getInstance().launchPurchase(ReadBookActivity.this, mPresenter.product.getType(), mPresenter.product.getTypeName(), mPresenter.product.getProductId(), mPresenter.product.getPrice());
                    }
                }

                @Override
                public void onAutoUnlockChanged(boolean enabled) {// 打开自动解锁章节
                    if (chapterAdapter != null)
                        chapterAdapter.notifyDataSetChanged();
                }
            });
        }

        coinPurchaseDialog.setOnDismissListener(this::onSettingsDismiss);
    }

    /**
     * Hides the status bar again after the pay dialog closes.
     */
    private void onSettingsDismiss(DialogInterface dialog) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        immersionBar.init();
    }

    /**
     * The adapter receives previous, current and next chapter pages in that order. For example,
     * sizes 10, 15 and 8 give 33 items, with the current chapter at positions 10 to 24. The theme
     * and recall banner refresh afterwards.
     */
    public void refreshTxtChapters(ChapterLoadResult result) {
        final List<ChapterItem> chapters = new ArrayList<>();
        chapters.addAll(result.getPrevPages());
        chapters.addAll(result.getCurPages());
        chapters.addAll(result.getNextPages());
        chapterAdapter.setData(mPresenter.bookDetail, chapters);
        refreshAfterLoad();
        showRecallIfNeeded();
    }

    /**
     * Sets a light status-bar font, then the header theme, a settings reset, the footer theme and
     * the progress-view theme, in that order.
     */
    public final void refreshAfterLoad() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        applyHeaderTheme();
        ReadSettingManager.getInstance().reset();
        applyFooterTheme();
        readTaskProgressView.applyTheme();
    }

    /**
     * The banner shows only when a recall award name exists and this book is the recall's
     * free-pass book.
     */
    public final void showRecallIfNeeded() {
        if (TextUtils.isEmpty(EmailRecallManager.getInstance().awardName)) {
            return;
        }
        if (mPresenter.bookId == EmailRecallManager.getInstance().freePassBookId) {
            directionalRecallView.show();
        }
    }

    @Override
    public void isUseBonusUnlock(Boolean UseBonusUnlock) {
        chapterAdapter.setUseBonusUnlock(UseBonusUnlock);
    }

    @Override
    public void onFreePassCard(PassCard freePassCard) {
        chapterAdapter.setPassCard(freePassCard);
    }

    /**
     * Returns whether TopOnAdManager showed the ad; callers advance the ad counters only on true.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAdListener == null) {
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    super.onInterstitialAdShow(atAdInfo);
                    EventLogger.logEventWithFlag("ads_int_reading", "display");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    super.onInterstitialAdClose(atAdInfo);
                    EventLogger.logEventWithFlag("ads_int_reading", "request");
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    super.onInterstitialAdClicked(atAdInfo);
                    EventLogger.logEventWithFlag("ads_int_reading", "click");
                }
            };
        }
        return TopOnAdManager.getInstance().showInterstitial(this, interstitialAdListener);
    }

    /**
     * Returns false when no video could be shown. The reward is claimed in onReward for
     * unlockChapter with the value 1.
     */
    public final boolean showRewardAd() {
        if (rewardAdListener == null) {
            rewardAdListener = new RewardAdListener() {

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    super.onRewardedVideoAdPlayStart(entity);
                    EventLogger.logEventWithFlag("ads_rv_unlock", "display");
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    super.onRewardedVideoAdPlayClicked(entity);
                    EventLogger.logEventWithFlag("ads_rv_unlock", "click");
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    super.onRewardedVideoAdClosed(entity);
                    EventLogger.logEventWithFlag("ads_rv_unlock", "request");
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    if (mPresenter != null) {
                        LogUtils.log("yu onReward mUnlockChapter :: " + unlockChapter);
                        mPresenter.loadVideoReward(unlockChapter, 1);
                    }
                }
            };
        }
        return TopOnAdManager.getInstance().showRewardVideo(this, rewardAdListener);
    }

    // 提交反馈
    private void requestUnlockChapter(int tag, String content) {
        // In mode 2 the previous item's name is prefixed. For example, names "Vol 2" and "Ch 5"
        // give "Vol 2 Ch 5"; otherwise the result is " Ch 5" with a leading space. The feedback
        // carries the current item's chapter.
        String volumeName = "";
        if (2 == mPageView.getPageMode() && pageIndex > 0) {
            ChapterItem item = chapterAdapter.getItem(pageIndex - 1);
            volumeName = item.getChapterName();
        }
        if (pageIndex >= 0) {
            ChapterItem chapterItem = chapterAdapter.getItem(pageIndex);
            volumeName = volumeName + " " + chapterItem.getChapterName();
            mPresenter.submitFeedback(tag, content, chapterItem.getChapter(), volumeName);
        }
    }

    @Override
    public void switchAutoUnlockSuccess() {
        // Marks auto-unlock on in the pay dialog and redraws the lock views.
        coinPurchaseDialog.setAutoUnlock(true);
        chapterAdapter.notifyDataSetChanged();
    }

    /**
     * Runs from onPause. It stores the chapter and in-chapter progress of the item at pageIndex,
     * and skips the save when the presenter, page view or item is missing.
     */
    public final void saveReadProgress() {
        if (mPresenter == null || mPageView == null) {
            return;
        }
        int currentIndex = pageIndex;
        if (currentIndex >= 0) {
            ChapterItem chapterItem = chapterAdapter.getItem(currentIndex);
            if (chapterItem != null) {
                ReadProgressTracker.getInstance()
                        .saveProgress(bookId, chapterItem.getChapter(), chapterItem.getProgress());
            }
        }
    }

    @Override
    public void addToLibrarySuccess(AddBookshelf data) {
        // Marks the menu and book detail as shelved and posts a PageState so other screens update.
        // A positive award amount shows the award dialog instead of the plain message.
        mPageMenu.setAddToLibrary(true);
        if (mPresenter != null) {
            if (mPresenter.bookDetail != null) {
                mPresenter.bookDetail.setOnBookshelf(true);
                // 添加到书架，通知书架页面
                EventBus.getDefault().post(new PageState(mPresenter.bookDetail.getBookId(), true));
            }
        }
        if (data != null && data.getAwardAmount() > 0) {
            showAddLibraryDialog(data.getAwardAmount());
        } else {
            showMessage(R.string.add_library_success);
        }
    }

    public MyCustomDialog addLibraryDialog;

    /**
     * Built once and cached. The title text is filled at build time with the amount passed then,
     * and later calls show the same dialog.
     */
    public void showAddLibraryDialog(int number) {
        if (addLibraryDialog == null) {
            addLibraryDialog = new MyCustomDialog.Builder(this, R.style.translate_no_tittle_dialog)

                    .setContentResId(R.layout.dialog_coin_award)
                    .setText(R.id.tv_title, getResources().getString(R.string.added_to_library_award_n_bonus, (number)))
                    .setText(R.id.tv_left, getResources().getString(R.string.ok))
                    .setText(R.id.tv_understand, getResources().getString(R.string.check))
                    .setViewClick(R.id.tv_left, (dialog, v) -> {
                    })
                    .setViewClick(R.id.tv_understand, this::onOpenWelfare)
                    .setWidth(305)
                    .setHeight(0)
                    .build();
        }
        ToastUtils.showDialog(addLibraryDialog);
    }

    /**
     * Opens the welfare page under AppConstants.WEB_BASE_URL.
     */
    private void onOpenWelfare(View view, View clickedView) {
        Navigator.openUrl(this, AppConstants.WEB_BASE_URL + "#/welfarePage");
    }

    /**
     * After an unlock, pages reload starting from the unlocked chapter, with the loading view
     * shown meanwhile.
     */
    @Override
    public void unlockSuccess(int chapter) {
        if (mPresenter != null) {
            LogUtils.log("yu unlockSuccess chapter :: " + chapter);
            showLoadingDialog();
            mPresenter.loadInitialChapters(chapter);
        }
    }

    /**
     * Created on first use and reused. Its auto-unlock toggle requests the switch for the
     * presenter's current page with type 0.
     */
    public final void showSettingsDialog() {
        if (readSettingsDialog == null) {
            readSettingsDialog = new MoreDialog(this, mPresenter.bookId, ReadSettingManager.getInstance().isNightMode());
            readSettingsDialog.setListener(new MoreDialog.MoreListener() {

                @Override
                public void onAutoUnlockChanged(boolean isFullOn) {
                    mPresenter.loadAutoUnlockSwitch(mPresenter.getCurrentPage(), 0);
                }

                @Override
                public void onFeedbackClick() {
                    showUnlockDialog();
                }

                @Override
                public void onShareClick() {
                    shareBook();
                }
            });

        }
        readSettingsDialog.show();
    }

    /**
     * Feedback goes through requestUnlockChapter with the current page's chapter and names.
     */
    public final void showUnlockDialog() {
        FeedbackDialog dialog = new FeedbackDialog(this, ReadSettingManager.getInstance().isNightMode());
        dialog.setFeedbackListener((tag, content) -> requestUnlockChapter(tag, content));
        dialog.show();
    }

    /**
     * No-op until book detail has loaded.
     */
    public final void shareBook() {
        if (mPresenter.bookDetail != null) {
            XShare.Builder builder = new XShare.Builder(this);
            builder.setBook(mPresenter.bookDetail);
            builder.setCompact(ReadSettingManager.getInstance().isNightMode());
            builder.create().show();
        }
    }

    /**
     * Confirming the dialog leads to showRatingIfNeeded.
     */
    public final void showPurchaseSuccessDialog() {
        PurchaseSuccessDialog successDialog = new PurchaseSuccessDialog(this, ReadSettingManager.getInstance().isNightMode(), R.string.you_have_successfully_purchased_coins);
        successDialog.setOnConfirmListener(this::showRatingIfNeeded);
        successDialog.show();
    }

    /**
     * The "payment_successful" preference works as a shown-once flag: both outcomes of the rating
     * dialog set it, so the dialog appears at most once.
     */
    private void showRatingIfNeeded() {
        boolean hasPaid = SpUtils.getBoolean(Utils.getApp(), "payment_successful", false);
        if (!hasPaid) {
            showRatingDialog();
        }
    }

    public final void showRatingDialog() {
        PraiseDialog ratingDialog = new PraiseDialog(this);
        ratingDialog.setCallback(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void onRatingSubmitted(float rating) {
                SpUtils.put("payment_successful", true);
                // Ratings below 4, such as 3.5, stop here; 4 and above open Google Play.
                if (rating < 4) {
                    return;
                }
                OpenGoogle.getInstance().openGooglePlay();
            }

            @Override
            public void onCancel() {
                SpUtils.put("payment_successful", true);
            }
        });
        ratingDialog.show();
    }

    /**
     * A blank chapter name or progress text leaves the previous header or footer text in place,
     * and a null item leaves both unchanged.
     */
    public final void updateHeaderTitle(int pos) {
        ChapterItem chapterItem = chapterAdapter.getItem(pos);
        if (chapterItem == null) {
            return;
        }
        String volumeNi = chapterItem.getChapterName();
        if (mPageHeader != null) {
            if (!TextUtils.isEmpty(volumeNi)) {
                tvPageHeaderTitle.setText(volumeNi);
            }
            String progress = chapterItem.getProgressText();
            if (!TextUtils.isEmpty(progress)) {
                tvProgressFooter.setText(progress);
            }
        }
    }

    /**
     * Image backgrounds load through Glide and take their text colour from the image's colour
     * string. Colour backgrounds use book_read_color when bgDarkMode is 0, otherwise the
     * background's own text colour. The title is drawn at 40% opacity.
     */
    public final void applyHeaderTheme() {
        final BookBackgroundBean background = ReadSettingManager.getInstance().getBookBackground();
        int textColor;
        if (background.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
            final BookBackgroundBean.BackgroundImage image = background.getBackgroundImage();
            // Load image
            Glide.with(ivBackground).load(image.getBgImg()).into(ivBackground);
            // Update text color
            textColor = Color.parseColor(image.getBgTextColor());
        } else {
            // Update background
            final BookBackgroundBean.BackgroundColor bgColor = background.getBackgroundColor();
            ivBackground.setImageDrawable(new ColorDrawable(ContextCompat.getColor(Utils.getApp(), bgColor.getBgResource())));
            // Update text color
            if (bgColor.getBgDarkMode() == 0) {
                textColor = ContextCompat.getColor(Utils.getApp(), R.color.book_read_color);
            } else {
                textColor = ContextCompat.getColor(Utils.getApp(), bgColor.getTextColor());
            }
        }

        tvPageHeaderTitle.setTextColor(textColor);
        tvPageHeaderTitle.setAlpha(0.4f);
    }

    /**
     * Follows the same colour rules as applyHeaderTheme, without touching the background image.
     */
    public final void applyFooterTheme() {
        final BookBackgroundBean background = ReadSettingManager.getInstance().getBookBackground();
        int textColor;
        if (background.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
            final BookBackgroundBean.BackgroundImage image = background.getBackgroundImage();
            // Update text color
            textColor = Color.parseColor(image.getBgTextColor());
        } else {
            final BookBackgroundBean.BackgroundColor bgColor = background.getBackgroundColor();
            // Update text color
            if (bgColor.getBgDarkMode() == 0) {
                textColor = ContextCompat.getColor(Utils.getApp(), R.color.book_read_color);
            } else {
                textColor = ContextCompat.getColor(Utils.getApp(), bgColor.getTextColor());
            }
        }

        tvProgressFooter.setTextColor(textColor);
        tvProgressFooter.setAlpha(0.4f);
    }

    /**
     * Linear search by equals. It returns 0 when the item is no longer present, so callers fall
     * back to the first position.
     */
    public int getItemPosition(ChapterItem item) {
        final List<ChapterItem> items = chapterAdapter.getItems();
        for (int pos = 0; pos < items.size(); pos++) {
            if (item.equals(items.get(pos))) {
                return pos;
            }
        }
        return 0;
    }

    @Override
    public void onLoadInitialSuccess(ChapterLoadResult result) {
        hideEmptyErrorView();
        if (mPageView != null && result.isValid()) {
            // Restarts the ad clock from the moment chapters are loaded.
            lastAdTime = (int) (System.currentTimeMillis() / 1000);
            refreshTxtChapters(result);

            if (mPresenter.bookDetail == null) return;
            int startIndex;

            // If the book's saved progress is this chapter, the presenter maps it to a page.
            // Otherwise the start is the current chapter's first page, which follows all
            // previous-chapter pages; for example, 12 previous pages give index 12.
            if (mPresenter.bookDetail.getProgress() == mCurrentChapter) {
                startIndex = mPresenter.getPageByProgress();
                LogUtils.info("Bag onLoadInitialSuccess 11  position ::" + startIndex);
            } else {
                startIndex = result.getPrevPageSize();
                LogUtils.info("Bag onLoadInitialSuccess 22  position ::" + startIndex);
            }

            // 初始化位置
            pageIndex = startIndex;
            mPageView.scrollToPosition(startIndex);

            updateHeaderTitle(startIndex);

            if (mPageMenu != null) {
                mPageMenu.setTopMenuTitle(mPresenter.bookDetail.getBookName());
            }
            final ChapterItem chapterItem = chapterAdapter.getItem(startIndex);
            readTaskProgressView.onReadDurationUpdated(chapterItem);
        }
    }

    @Override
    public void onRebuildSuccess(ChapterLoadResult result) {
        hideEmptyErrorView();
        if (mPageView != null && result.isValid()) {
            // The current item is captured before refreshTxtChapters replaces the adapter data.
            // The presenter then maps its progress to a position in the rebuilt list.
            final ChapterItem currentItem = chapterAdapter.getItem(pageIndex);
            refreshTxtChapters(result);
            if (currentItem != null) {
                pageIndex = mPresenter.calcPageIndex(currentItem.getProgress());
            }
            mPageView.setCurrentPosition(pageIndex);
            updateHeaderTitle(pageIndex);
            mPageView.requestLayout();
        }
    }

    @Override
    public void onLoadMoreSuccess(ChapterLoadResult result) {
        hideEmptyErrorView();
        if (mPageView != null && result.isValid()) {
            // Same capture as onRebuildSuccess, but the page cache is cleared and the item is
            // found by equality. A missing item maps to position 0.
            final ChapterItem currentItem = chapterAdapter.getItem(pageIndex);
            mPageView.clearPageCache();
            refreshTxtChapters(result);
            if (currentItem != null) {
                int pos = getItemPosition(currentItem);
                mPageView.setCurrentPosition(pos);
                updateHeaderTitle(pos);
            }
        }
    }

    @Override
    public void onGooglePaySuccess(String purchaseToken) {
        onPurchaseSuccess();
    }

    /**
     * Dismisses the pay dialog before reading its selected chapter. An auto-unlock choice goes
     * through the switch request, otherwise a single unlock with type 0; the product is then
     * reloaded.
     */
    public final void onPurchaseSuccess() {
        coinPurchaseDialog.dismiss();
        showPurchaseSuccessDialog();
        if (mPresenter == null) return;
        int chapter = coinPurchaseDialog.getProductIndex();
        if (coinPurchaseDialog.isAutoUnlockSelected()) {
            mPresenter.loadAutoUnlockSwitch(chapter, 0);
        } else {
            mPresenter.unlockChapter(chapter, 0);
        }
        mPresenter.loadBookProduct();
    }

    @Override
    public void onGooglePayCancel() {
        // A cancelled purchase opens a feedback dialog whose answers go to submitSimpleFeedback.
        showGooglePayDialog();
    }

    public final void showGooglePayDialog() {
        FeedbackDialog dialog = new FeedbackDialog(this, ReadSettingManager.getInstance().isNightMode());
        dialog.setFeedbackListener((tag, content) -> onUnlockAction(tag, content));
        dialog.show();
    }

    private void onUnlockAction(int tag, String content) {
        if (mPresenter != null) {
            mPresenter.submitSimpleFeedback(tag, content);
        }
    }

    /**
     * The result comes back to this activity through BikiniBottomCallback.
     */
    public final void loadBikiniBottomData() {
        new BikiniBottomPresenter(new BikiniBottomCallback(this))
                .loadPaymentInfo();
    }

    public final void loadBatchUnlockButton() {
        // The request runs on the provider's scheduler and delivers on the main thread. Errors are
        // ignored, and a null reply leaves the menu unchanged; onRestart calls this again.
        ApiManager.getInstance()
                .getService()
                .getBatchUnlockButton(mPresenter.bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::applyBatchUnlockButton, RxUtils::ignoreError);
    }

    private void applyBatchUnlockButton(BatchUnlockButton resp) throws Exception {
        if (resp == null) {
            return;
        }
        mPageMenu.setBatchUnlockButton(resp);
    }

    /**
     * Four one-shot timers fire at 600, 1800, 3600 and 7200 seconds (10 min, 30 min, 1 h, 2 h)
     * after initViews. Each sends one Adjust and one Facebook event, and errors are dropped.
     */
    public final void startTimedEvents() {
        TimeUnit unit = TimeUnit.SECONDS;
        Observable.timer(600L, unit)
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(timer -> {
                    AdjustTracker.trackAdjustEvent("k0c5dc");
                    FacebookTracker.getInstance().logEvent("View Content:");
                }, throwable -> {
                });
        Observable.timer(1800L, unit)
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(timer -> {
                    AdjustTracker.trackAdjustEvent("3veku7");
                    FacebookTracker.getInstance().logEvent("starttrial");
                }, throwable -> {
                });
        Observable.timer(3600L, unit)
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(timer -> {
                    AdjustTracker.trackAdjustEvent("ab64c0");
                    FacebookTracker.getInstance().logEvent("Tutorial completion");
                }, throwable -> {
                });

        Observable.timer(7200L, unit)
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(timer -> {
                    AdjustTracker.trackAdjustEvent("l6qs0b");
                    FacebookTracker.getInstance().logEvent("donate");
                }, throwable -> {
                });
    }

    // 点击重试
    private void onRetryClick(View view) {
        // Retry loads the next chapter when pages already exist, and otherwise starts over at the
        // presenter's current page.
        showLoadingDialog();
        if (mPresenter.hasPages()) {
            mPresenter.loadNextChapterPages();
        } else {
            mPresenter.loadInitialChapters(mPresenter.getCurrentPage());
        }
    }

    @Override
    public void onBackPressed() {
        // An open catalogue drawer is closed first; otherwise the same exit flow as the menu's
        // back button runs. With no drawer layout the press does nothing.
        if (mDrawerLayout != null && !mDrawerLayout.isDrawerOpen(mCatalogView)) {
            finishOrShowDialog();
        } else {
            if (mDrawerLayout != null) {
                mDrawerLayout.closeDrawers();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to the activity refreshes the batch-unlock button and reloads book detail for
        // mCurrentChapter, which re-applies the ad settings in onLoadBookDetailSuccess.
        loadBatchUnlockButton();
        LogUtils.log("yu onRestart chapter :: " + mCurrentChapter);
        mPresenter.loadBookDetail(mCurrentChapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is saved on every pause.
        saveReadProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions from releaseResources are swallowed so that destruction still completes.
        try {
            releaseResources();
        } catch (Exception e) {

        }
    }

    /**
     * Detaches the listeners from the settings dialog, menu, page view and adapter, closes the
     * drawer and lets the catalogue view tear itself down.
     */
    public final void releaseResources() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }
        if (mCatalogView != null) {
            mCatalogView.onDestroyView();
        }
        if (readSettingsDialog != null) {
            readSettingsDialog.setListener(null);
        }
        if (mPageMenu != null) {
            mPageMenu.setMenuAction(null);
        }
        if (mPageView != null) {
            mPageView.setOnPageGestureListener(null);
        }
        if (chapterAdapter != null) {
            chapterAdapter.setUnlockListener(null);
        }
    }
}
