/*
 * Drives a novel reading screen: it fetches a book's detail, keeps a window of previous, current
 * and next chapter pages in a ChapterLoadResult, and reports to a ReadBookView. Opening runs
 * loadBookDetail, then loadInitialChapters, which builds the window with fillPages off the main
 * thread, then loadCatalogueChapter, which may merge catalogue previews before the view receives
 * onLoadInitialSuccess. A chapter that isn't available is requested through loadChapterPage and
 * handed to BookCacheManager. The finished download comes back as a sticky ChapterDownloadedEvent,
 * and loadChapter then slots the pages in with fillChapterPages. The prevLoading and nextLoading
 * flags stop paging from starting while a neighbour is still downloading. The unlock paths mark
 * catalogue entries free and adjust the coin, bonus and free-pass balances kept in SpUtils;
 * bindLifecycle must run before any EventBus event is received, and onDestroy undoes it.
 */
package com.teltavik.manga.page.novel.mvp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.teltavik.manga.R;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.cache.BookCacheManager;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.BookProductBean;
import com.teltavik.manga.page.novel.bean.BookUnlockBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.PassCard;
import com.teltavik.manga.page.novel.bean.VideoRewardBean;
import com.teltavik.manga.page.novel.bean.ZipUrlBean;
import com.teltavik.manga.page.novel.widget.ChapterUnlockView;

import analytics.AdjustTracker;
import analytics.EventLogger;
import com.teltavik.manga.base.db.DbHelper;
import com.teltavik.manga.base.common.ChapterDownloadedEvent;
import app.mvp.DisposableView;
import api.service.ApiManager;
import app.reader.core.base.network.scheduler.RxSchedulers;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import com.teltavik.manga.base.common.EncryptUtils;
import app.common.LogUtils;
import app.common.SpUtils;
import app.reader.core.page.novel.chapter.ChapterContentManager;
import app.reader.core.page.novel.chapter.ChapterItem;
import app.reader.core.page.novel.chapter.ChapterLoadResult;
import app.reader.core.page.novel.contract.ReadBookView;
import app.reader.core.page.novel.event.BookUnlockEvent;
import lib.novel.app.page.reader.tracker.ReadProgressTracker;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Every subscription that is kept is added to the inherited disposables collection. Chapters are
 * 1-based numbers throughout, and the catalogue list is 0-based, so chapter n is always read at
 * index n - 1.
 */
public class ReadBookPresenter extends BasePresenterImp<ReadBookView> implements DisposableView {
    /**
     * Sent with every request and used in the SpUtils key "is_auto_unlock_" + bookId. It is
     * compared as a string against ChapterDownloadedEvent.bookId.
     */
    public int bookId;
    /**
     * Whole-book free flag copied from the detail response. While it is true, each catalogue entry
     * that these methods touch is marked free before its pages are looked up.
     */
    public boolean free;
    /**
     * Set by setLoadingFlag(-1, true) when the previous chapter is requested. It is cleared when
     * fillChapterPages places that chapter, or when the request fails or yields no URL.
     * loadPreviousChapterPages does nothing while it is set.
     */
    public boolean prevLoading;
    /**
     * The next-chapter counterpart of prevLoading. loadNextChapterPages does nothing while it is
     * set.
     */
    public boolean nextLoading;
    /**
     * Null until loadUnlockBean succeeds; getCataloguePages handles null the same way as
     * auto-unlock being on.
     */
    public BookUnlockBean unlockBean;
    /**
     * Null until fillPages creates it, and many methods return early or skip their work while it
     * is null. Page positions from the view are flat across prev + cur + next, in that order.
     */
    public ChapterLoadResult pageWindow;
    /**
     * Stored by loadBookProduct; nothing in this class reads it.
     */
    public BookProductBean product;
    /**
     * Assigned only after a successful detail load. fillPages, and therefore the whole initial
     * load, returns false while it is null.
     */
    public BookDetailsBean bookDetail;

    public ReadBookPresenter(ReadBookView view, int bookId) {
        super(view);
        this.bookId = bookId;
    }

    /**
     * Chapter is the 1-based chapter to open once the detail arrives; a failure falls back to the
     * read history at chapter 1.
     */
    public void loadBookDetail(int chapter) {
        Disposable disposable = ApiManager.getInstance().getService().getBookDetail(String.valueOf(this.bookId))
                .compose(RxSchedulers.getInstance().ioToMain()).compose(MainThreadSchedulers.transformer()).subscribe(bookDetailsBean -> {
            this.onBookDetailLoaded(chapter, bookDetailsBean);
        }, throwable -> {
            this.onBookDetailError(throwable);
        });
        disposables.add(disposable);
    }

    /**
     * A progress below 1 is raised to 1 and saved with the current percent before the detail is
     * stored. bookDetail must be assigned before loadInitialChapters, because fillPages returns
     * false while it is null.
     */
    private void onBookDetailLoaded(int chapter, BookDetailsBean bookDetailsBean) throws Exception {
        this.free = bookDetailsBean.getIsFree();
        if (bookDetailsBean.getProgress() < 1) {
            bookDetailsBean.setProgress(1);
            ReadProgressTracker.getInstance().saveProgress(this.bookId, bookDetailsBean.getProgress(), bookDetailsBean.getPercent());
        }
        this.bookDetail = bookDetailsBean;
        this.view.onLoadBookDetailSuccess(bookDetailsBean);
        LogUtils.log("yu loadBookDetail chapter :: " + chapter);
        this.loadInitialChapters(chapter);
    }

    private void onBookDetailError(Throwable throwable) throws Exception {
        // bookDetail stays null on this path.
        this.loadReadHistory(1);
        throwable.printStackTrace();
    }

    /**
     * Builds a new page window around the given chapter; chapters that are not available yet are requested.
     */
    public final boolean fillPages(int chapter) {
        if (this.bookDetail == null) {
            return false;
        }
        List<CataloguesBean> catalogues = this.bookDetail.getCatalogues();
        // The caller must pass chapter >= 1; chapter 0 would read index -1. For example, in a
        // 40-chapter book, chapter 41 fails this test and the method returns false without
        // touching the old window.
        if (catalogues != null && catalogues.size() != 0 && chapter <= catalogues.size()) {
            // The old window is replaced, so pages already in it are dropped and refilled from the
            // cache.
            this.pageWindow = new ChapterLoadResult();
            this.pageWindow.setCurrentIndex(chapter);
            this.pageWindow.setTotal(catalogues.size());
            // The chapter number is 1-based and the catalogue index 0-based, so chapter 5 is read
            // at index 4.
            CataloguesBean currentCatalog = catalogues.get(chapter - 1);
            if (this.free) {
                currentCatalog.setFree(this.free);
            }
            // Null means the chapter has to be fetched; see getCataloguePages for when that
            // happens.
            List<ChapterItem> currentPages = this.getCataloguePages(currentCatalog);
            if (currentPages != null) {
                this.pageWindow.setCurPages(currentPages);
            } else {
                // fixChapter 0 leaves both loading flags alone, because setLoadingFlag only reacts
                // to -1 and 1.
                this.loadChapterPage(currentCatalog, 0);
            }
            // The first chapter has no predecessor, so prev becomes an empty list rather than
            // staying unset.
            if (chapter == 1) {
                this.pageWindow.setPrevPages(new ArrayList<>());
            } else {
                // chapter - 2 is the 0-based index of the previous chapter; chapter 5 reads index
                // 3, which is chapter 4.
                CataloguesBean preCatalog = catalogues.get(chapter - 1 - 1);
                if (this.free) {
                    preCatalog.setFree(this.free);
                }
                List<ChapterItem> prePages = this.getCataloguePages(preCatalog);
                if (prePages != null) {
                    this.pageWindow.setPrevPages(prePages);
                } else {
                    // -1 sets prevLoading until the download lands in the prev slot or fails.
                    this.loadChapterPage(preCatalog, -1);
                }
            }
            if (chapter == catalogues.size()) {
                this.pageWindow.setNextPages(new ArrayList<>());
            } else {
                // chapter + 1 - 1 equals chapter, which is the 0-based index of the next chapter;
                // chapter 5 reads index 5, which is chapter 6.
                CataloguesBean nextCatalog = catalogues.get(chapter + 1 - 1);
                if (this.free) {
                    nextCatalog.setFree(this.free);
                }
                List<ChapterItem> nextPages = this.getCataloguePages(nextCatalog);
                if (nextPages != null) {
                    this.pageWindow.setNextPages(nextPages);
                } else {
                    this.loadChapterPage(nextCatalog, 1);
                }
            }
            // True means the window exists, not that it is complete. Slots whose chapters were
            // requested stay unset until download events fill them, and hasPages gates the view
            // until then.
            return true;
        }
        return false;
    }

    private Boolean loadCurrentPages() throws Exception {
        // Rebuilds the three slots for the chapter the window already shows; pageWindow must be
        // non-null, and reloadPages checks that.
        return this.fillPagesAround(this.pageWindow.getCurrentIndex());
    }

    /**
     * The view gets onRebuildSuccess only when the refresh ran and hasPages confirms both
     * neighbours.
     */
    private void onRebuildResult(Boolean isReady) throws Exception {
        if (isReady && this.hasPages()) {
            this.view.onRebuildSuccess(this.pageWindow);
        }

    }

    /**
     * Runs when the catalogue preview request fails. It still shows the window that
     * loadInitialChapters already built, without merging previews or refilling.
     */
    private void onInitialLoadError(boolean isSetView, final Throwable throwable) throws Exception {
        if (isSetView && this.hasPages()) {
            this.view.onLoadInitialSuccess(this.pageWindow);
        }

    }

    /**
     * Refreshes the window from the cache off the main thread; any error is swallowed.
     */
    public void reloadPages() {
        if (this.pageWindow == null) {
            return;
        }
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> {
            return this.loadCurrentPages();
        }).compose(RxSchedulers.getInstance().ioToMain()).subscribe(isReady -> {
            this.onRebuildResult(isReady);
        }, throwable -> {
        });
        disposables.add(disposable);
    }

    /**
     * Refreshes the current, previous and next chapter pages of the existing window from the chapter cache.
     */
    public final boolean fillPagesAround(int chapter) {
        // Unlike fillPages, this reuses the existing window and reads ChapterContentManager
        // directly. It skips the lock check in getCataloguePages and never starts a download.
        boolean filled = false;
        if (this.pageWindow != null && this.bookDetail != null) {
            List<CataloguesBean> catalogues = this.bookDetail.getCatalogues();
            if (catalogues != null && catalogues.size() != 0 && chapter <= catalogues.size()) {
                CataloguesBean currentCatalog = catalogues.get(chapter - 1);
                if (this.free) {
                    currentCatalog.setFree(this.free);
                }
                this.pageWindow.setCurPages(ChapterContentManager.getInstance().getPages(this.bookId, currentCatalog));
                // The result is true once the current slot has been assigned, whatever getPages
                // returned for it.
                filled = true;
                if (chapter == 1) {
                    this.pageWindow.setPrevPages(new ArrayList<>());
                } else {
                    // chapter - 2 is the 0-based index of chapter - 1.
                    CataloguesBean preCatalog = catalogues.get(chapter - 2);
                    this.pageWindow.setPrevPages(ChapterContentManager.getInstance().getPages(this.bookId, preCatalog));
                }
                if (chapter == catalogues.size()) {
                    this.pageWindow.setNextPages(new ArrayList<>());
                } else {
                    // Index chapter is the 0-based index of chapter + 1; the last chapter gets an
                    // empty next list instead.
                    CataloguesBean nextCatalog = catalogues.get(chapter);
                    if (this.free) {
                        nextCatalog.setFree(this.free);
                    }
                    this.pageWindow.setNextPages(ChapterContentManager.getInstance().getPages(this.bookId, nextCatalog));
                }
            }
        }
        return filled;
    }

    /**
     * The product is only stored; errors are printed and the field keeps its old value.
     */
    public void loadBookProduct() {
        Disposable disposable = ApiManager.getInstance().getService().getBookProduct().compose(RxSchedulers.getInstance().ioToMain())
                .compose(MainThreadSchedulers.transformer()).subscribe(bookProductBean -> {
            this.setProductBean(bookProductBean);
        }, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void setProductBean(BookProductBean bookProductBean) throws Exception {
        this.product = bookProductBean;
    }

    public void loadUnlockBean() {
        Disposable disposable = ApiManager.getInstance().getService().getUnlockInfo(this.bookId).compose(RxSchedulers.getInstance().ioToMain())
                .compose(MainThreadSchedulers.transformer()).subscribe(unlockBean -> {
            this.setUnlockBean(unlockBean);
        }, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void setUnlockBean(BookUnlockBean unlockBean) throws Exception {
        this.unlockBean = unlockBean;
        if (unlockBean != null) {
            // The auto-unlock choice is persisted per book. For book 42, the key is
            // "is_auto_unlock_42".
            SpUtils.put("is_auto_unlock_" + this.bookId, unlockBean.isAutoUnlock());
        }
    }

    /**
     * This request composes only ioToMain, without MainThreadSchedulers, unlike loadBookDetail.
     */
    public void loadBonusUnlockState() {
        Disposable disposable = ApiManager.getInstance().getService().getBonusUnlockState(this.bookId).compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
            this.onBonusUnlockState(response);
        }, throwable -> {
            com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
        });
        disposables.add(disposable);
    }

    private void onBonusUnlockState(HttpResponse response) throws Exception {
        String msg = "getUseBonusUnlockState: " + GsonUtils.toJson(response);
        // Codes 0 and 200 both count as success; any other code shows the server's message
        // instead.
        if (response.getCode() != 0 && response.getCode() != 200) {
            this.view.showMessage(response.getMsg());
        } else {
            // On success the data is cast to Boolean, so the response must carry a boolean
            // payload.
            this.view.isUseBonusUnlock((Boolean) response.getData());
        }

    }

    /**
     * Called after each successful unlockChapter, so the view sees the current pass-card state.
     */
    public void loadFreePassCard() {
        Disposable disposable = ApiManager.getInstance().getService().getFreePassCard(this.bookId).compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
            this.onFreePassCardResult(response);
        }, throwable -> {
            com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
        });
        disposables.add(disposable);
    }

    private void onFreePassCardResult(HttpResponse response) throws Exception {
        String msg = "queryFreePassCard: " + GsonUtils.toJson(response);
        if (response.getCode() != 0 && response.getCode() != 200) {
            this.view.showMessage(response.getMsg());
        } else {
            // The success payload is cast to PassCard.
            this.view.onFreePassCard((PassCard) response.getData());
        }

    }

    /**
     * Sends only type and desc, without the book or chapter; compare submitFeedback.
     */
    public void submitSimpleFeedback(int type, String content) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("desc", content);
        Disposable disposable = ApiManager.getInstance().getService().submitFeedback(params).compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
            this.onFeedbackSubmitted(response);
        }, throwable -> {
            this.onFeedbackError(throwable);
        });
        disposables.add(disposable);
    }

    /**
     * Adds bookId, the 1-based chapter and the caller's bookDetail string to type and desc.
     */
    public void submitFeedback(int type, String content, int chapter, String bookDetail) {
        JsonObject params = new JsonObject();
        params.addProperty("bookId", this.bookId);
        params.addProperty("chapter", chapter);
        params.addProperty("bookDetail", bookDetail);
        params.addProperty("type", type);
        params.addProperty("desc", content);
        Disposable disposable = ApiManager.getInstance().getService().submitChapterFeedback(params).compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
            this.onChapterFeedbackSubmitted(response);
        }, throwable -> {
            this.onChapterFeedbackError(throwable);
        });
        disposables.add(disposable);
    }

    private void onChapterFeedbackSubmitted(HttpResponse response) throws Exception {
        // The thanks message is shown for any delivered response, whatever its code.
        this.view.showMessage(R.string.thank_you_for_your_feedback);
    }

    private void onChapterFeedbackError(Throwable throwable) throws Exception {
        com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
        this.view.showMessage(throwable.getMessage());
    }

    private void onFeedbackSubmitted(HttpResponse response) throws Exception {
        // Shown for any delivered response, like the chapter feedback path.
        this.view.showMessage(R.string.feedback_has_been_submitted);
    }

    private void onFeedbackError(Throwable throwable) throws Exception {
        com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
        this.view.showMessage(throwable.getMessage());
    }

    /**
     * fillPages runs on the io scheduler and its result is handled on the main thread. True
     * continues to loadCatalogueChapter with isSetView true; false, or a thrown error, shows the
     * empty error view.
     */
    public void loadInitialChapters(int chapter) {
        LogUtils.log("yu loadInitialChapters :: " + chapter);
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> {
            return this.fillPagesAsync(chapter);
        }).compose(RxSchedulers.getInstance().ioToMain()).subscribe(result -> {
            this.onInitialChapterResult(chapter, result);
        }, throwable -> {
            this.onInitialChapterError(throwable);
        });
        disposables.add(disposable);
    }

    /**
     * Boxes fillPages' result so fromCallable can emit it.
     */
    private Boolean fillPagesAsync(int chapter) throws Exception {
        return this.fillPages(chapter);
    }

    private void onInitialChapterResult(int chapter, Boolean result) throws Exception {
        // The view is not notified here; loadCatalogueChapter decides whether previews must be
        // fetched first.
        if (result) {
            this.loadCatalogueChapter(chapter, true);
        } else {
            // Reached when there is no book detail, the catalogue is empty, or the chapter is
            // beyond the last one.
            this.view.showEmptyErrorView("", "1");
        }
    }

    /**
     * Boxes fillChapterPages' result so fromCallable can emit it.
     */
    private Boolean fillChapterPagesAsync(int chapter) throws Exception {
        return this.fillChapterPages(chapter);
    }

    private void onInitialChapterError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        this.view.showEmptyErrorView("", "1");
    }

    public final void loadChapter(int chapterId) {
        // The index is captured before the async fill because fillChapterPages may shift it, and
        // onChapterReloaded compares against the old value. Nothing loads before pageWindow exists.
        if (this.pageWindow == null) return;
        final int fixChapter = this.pageWindow.getCurrentIndex();
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> {
            return this.fillChapterPagesAsync(chapterId);
        }).compose(RxSchedulers.getInstance().ioToMain()).subscribe(result -> {
            this.onChapterReloaded(chapterId, fixChapter, result);
        }, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    /**
     * Example: the window is at 5 and chapter 7 is downloaded. fillChapterPages shifts the window
     * to 6, and the view gets onLoadMoreSuccess. Chapters 4, 5 or 6 keep the index at 5 and give
     * onLoadInitialSuccess. Both calls still require isSetView and hasPages.
     */
    private void onChapterReloaded(int chapterId, int fixChapter, Boolean isSetView) throws Exception {
        // a chapter two away from the former current one shifted the window
        if (chapterId != fixChapter - 2 && chapterId != fixChapter + 2) {
            if (isSetView && this.hasPages()) {
                this.view.onLoadInitialSuccess(this.pageWindow);
            }
        } else if (isSetView && this.hasPages()) {
            this.view.onLoadMoreSuccess(this.pageWindow);
        }
    }

    /**
     * Puts the downloaded pages of a chapter into the window, shifting it when the chapter lies two away from the current one.
     */
    public boolean fillChapterPages(int chapter) {
        if (this.pageWindow != null && this.bookDetail != null) {
            List<CataloguesBean> catalogues = this.bookDetail.getCatalogues();
            // size > chapter - 1 is the same test as chapter <= size.
            if (catalogues != null && catalogues.size() > chapter - 1) {
                CataloguesBean currentCatalog = catalogues.get(chapter - 1);
                if (this.free) {
                    currentCatalog.setFree(this.free);
                }
                List<ChapterItem> currentPages = ChapterContentManager.getInstance().getPages(this.bookId, currentCatalog);
                // A chapter with no cached pages, or an empty page list, leaves the window as it
                // is and reports false. The loading flags stay set in that case.
                if (currentPages != null && !currentPages.isEmpty()) {
                    int mCurrentChapter = this.pageWindow.getCurrentIndex();
                    if (chapter == mCurrentChapter) {
                        this.pageWindow.setCurPages(currentPages);
                    } else if (chapter == mCurrentChapter - 1) {
                        this.pageWindow.setPrevPages(currentPages);
                        this.prevLoading = false;
                    } else if (chapter == mCurrentChapter + 1) {
                        this.pageWindow.setNextPages(currentPages);
                        this.nextLoading = false;
                    } else if (chapter == mCurrentChapter - 2) {
                        this.pageWindow.setNextPages(this.pageWindow.getCurPages());
                        this.pageWindow.setCurPages(this.pageWindow.getPrevPages());
                        this.pageWindow.setPrevPages(currentPages);
                        this.pageWindow.setCurrentIndex(mCurrentChapter - 1);
                        this.prevLoading = false;
                    } else if (chapter == mCurrentChapter + 2) {
                        this.pageWindow.setPrevPages(this.pageWindow.getCurPages());
                        this.pageWindow.setCurPages(this.pageWindow.getNextPages());
                        this.pageWindow.setNextPages(currentPages);
                        this.pageWindow.setCurrentIndex(mCurrentChapter + 1);
                        this.nextLoading = false;
                    }
                    // Also true when the chapter is more than two away, such as chapter 9 with the
                    // window at 5, even though the window is unchanged.
                    return true;
                }
            }
        }
        return false;
    }

    public final List<ChapterItem> getCataloguePages(CataloguesBean catalog) {
        // A cached chapter goes straight to getPages.
        if (!ChapterContentManager.getInstance().isChapterCached(this.bookId, catalog)) {
            // Null tells callers to fetch the chapter through loadChapterPage. That happens for an
            // uncached chapter that is free or when the user is VIP.
            if (catalog.isFree() || SpUtils.isVip()) {
                return null;
            }

            // An uncached, locked chapter is also fetched when unlockBean is missing or
            // auto-unlock is on. Only a locked chapter with auto-unlock off falls through to
            // getPages.
            if (this.unlockBean == null || this.unlockBean.isAutoUnlock()) {
                return null;
            }
        }

        return ChapterContentManager.getInstance().getPages(this.bookId, catalog);
    }

    /**
     * Unlocks through a rewarded video; the response brings the updated count of ad unlocks.
     */
    public void loadVideoReward(int chapter, int unlockType) {
        Disposable disposable = ApiManager.getInstance().getService().unlockByVideoReward(this.bookId, chapter, unlockType)
                .compose(RxSchedulers.getInstance().ioToMain()).compose(MainThreadSchedulers.transformer()).subscribe(videoRewardBean -> {
            this.onVideoRewardUnlocked(chapter, unlockType, videoRewardBean);
        }, throwable -> {
            this.onUnlockError(throwable);
        });
        disposables.add(disposable);
    }

    private void onVideoRewardUnlocked(int chapter, int unlockType, VideoRewardBean result) throws Exception {
        // The ad unlock count is stored before the chapter is marked unlocked; bookDetail must be
        // non-null.
        this.setAdUnlockCount(result.getCountAdUnlocked());
        this.markChapterUnlocked(chapter, unlockType);
        this.view.unlockSuccess(chapter);
        this.view.showMessage(R.string.unlock_success);
    }

    /**
     * The loading dialog shown here is followed by hideEmptyErrorView on each failure path.
     */
    public void unlockChapter(int chapter, int unlockType) {
        this.view.showLoadingDialog();
        Disposable disposable = ApiManager.getInstance().getService().unlockChapter(this.bookId, chapter, unlockType)
                .compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
            this.onUnlockResult(unlockType, chapter, response);
        }, throwable -> {
            this.onAutoUnlockError(throwable);
        });
        disposables.add(disposable);
    }

    /**
     * The balances are deducted before the chapter is marked, because deductUnlockCost reads that
     * chapter's prices through getCatalogueBean.
     */
    private void onUnlockResult(int unlockType, int chapter, HttpResponse response) throws Exception {
        if (response.getCode() != 0 && response.getCode() != 200) {
            this.view.hideEmptyErrorView();
            this.view.showMessage(R.string.unlock_failed);
        } else {
            this.deductUnlockCost(unlockType, chapter);
            this.markChapterUnlocked(chapter, unlockType);
            this.loadFreePassCard();
            // Types 3 and 1 are the ones that reduce the bonus balance in deductUnlockCost, so
            // only they refresh the bonus unlock state.
            if (unlockType == 3 || unlockType == 1) {
                this.loadBonusUnlockState();
            }

            this.view.unlockSuccess(chapter);
            this.view.showMessage(R.string.unlock_success);
        }

    }

    /**
     * Handles failures of loadVideoReward.
     */
    private void onUnlockError(Throwable throwable) throws Exception {
        this.view.hideEmptyErrorView();
        this.view.showMessage(R.string.unlock_failed);
    }

    /**
     * Moves the window one chapter forward. It does nothing without a window, while the next
     * chapter is still loading, or on the last chapter.
     */
    public void loadNextChapterPages() {
        if (this.pageWindow == null) {
            return;
        }
        final int mChapter = this.pageWindow.getCurrentIndex();
        if (!this.nextLoading && mChapter < this.pageWindow.getTotal()) {
            // Stepping onto the last chapter needs no fetch, because its pages are already in the
            // next slot. Example: with total 10 and the window at 9, the window moves to 10 with
            // an empty next slot and the view is told at once.
            if (mChapter == this.pageWindow.getTotal() - 1) {
                this.pageWindow.setPrevPages(this.pageWindow.getCurPages());
                this.pageWindow.setCurPages(this.pageWindow.getNextPages());
                this.pageWindow.setNextPages(new ArrayList<>());
                this.pageWindow.setCurrentIndex(mChapter + 1);
                this.view.onLoadMoreSuccess(this.pageWindow);
            } else {
                // In every other case, the chapter after the new current one has to be found
                // first, off the main thread.
                Disposable disposable = io.reactivex.Observable.fromCallable(() -> {
                    return this.fillNextPagesAsync(mChapter);
                }).compose(RxSchedulers.getInstance().ioToMain()).subscribe(result -> {
                    this.onNextPagesLoaded(result);
                }, Throwable::printStackTrace);
                disposables.add(disposable);
            }
        }
    }

    private Boolean fillNextPagesAsync(int mChapter) throws Exception {
        return this.fillNextPages(mChapter);
    }

    /**
     * The view only hears of a successful shift, and only once hasPages confirms both neighbours.
     */
    private void onNextPagesLoaded(Boolean result) throws Exception {
        if (result && this.hasPages()) {
            this.view.onLoadMoreSuccess(this.pageWindow);
        }

    }

    public final boolean fillNextPages(int chapter) {
        if (this.pageWindow == null) {
            return false;
        } else {
            List<CataloguesBean> catalogues = this.bookDetail.getCatalogues();
            // nextChapter is the 1-based chapter that becomes current. Read as a 0-based index, it
            // points at the chapter after that, which becomes the new next. Example: at 5,
            // nextChapter is 6 and index 6 holds chapter 7.
            int nextChapter = chapter + 1;
            // size > nextChapter ensures chapter + 2 exists. Callers handle the step onto the last
            // chapter themselves.
            if (catalogues != null && catalogues.size() > nextChapter) {
                CataloguesBean curCatalogue = catalogues.get(nextChapter);
                if (this.free) {
                    curCatalogue.setFree(this.free);
                }

                List<ChapterItem> nextPages = this.getCataloguePages(curCatalogue);
                if (nextPages != null) {
                    this.pageWindow.setPrevPages(this.pageWindow.getCurPages());
                    this.pageWindow.setCurPages(this.pageWindow.getNextPages());
                    this.pageWindow.setNextPages(nextPages);
                    this.pageWindow.setCurrentIndex(nextChapter);
                    return true;
                } else {
                    // Nothing shifts yet. The download later calls loadChapter(chapter + 2), and
                    // fillChapterPages sees current + 2 and performs the same shift.
                    this.loadChapterPage(curCatalogue, 1);
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Moves the window one chapter back. It does nothing without a window, while the previous
     * chapter is still loading, or on chapter 1.
     */
    public void loadPreviousChapterPages() {
        if (this.pageWindow == null) {
            return;
        }
        final int mChapter = this.pageWindow.getCurrentIndex();
        if (!this.prevLoading && mChapter > 1) {
            // At chapter 2, the new current chapter 1 is already in the prev slot and it has no
            // predecessor, so the shift happens at once.
            if (mChapter == 2) {
                this.pageWindow.setNextPages(this.pageWindow.getCurPages());
                this.pageWindow.setCurPages(this.pageWindow.getPrevPages());
                this.pageWindow.setPrevPages(new ArrayList<>());
                this.pageWindow.setCurrentIndex(mChapter - 1);
                this.view.onLoadMoreSuccess(this.pageWindow);
            } else {
                Disposable disposable = io.reactivex.Observable.fromCallable(() -> {
                    return this.fillPreviousPagesAsync(mChapter);
                }).compose(RxSchedulers.getInstance().ioToMain()).subscribe(result -> {
                    this.onPreviousPagesLoaded(result);
                }, Throwable::printStackTrace);
                disposables.add(disposable);
            }
        }
    }

    private Boolean fillPreviousPagesAsync(int mChapter) throws Exception {
        return this.fillPreviousPages(mChapter);
    }

    private void onPreviousPagesLoaded(Boolean result) throws Exception {
        if (result && this.hasPages()) {
            this.view.onLoadMoreSuccess(this.pageWindow);
        }

    }

    public final boolean fillPreviousPages(int chapter) {
        if (this.pageWindow == null) {
            return false;
        } else {
            // bookDetail is read without a null check, so it must already be loaded.
            List<CataloguesBean> catalogues = this.bookDetail.getCatalogues();
            // nextChapter is the chapter that becomes current, one before the old one.
            int nextChapter = chapter - 1;
            if (catalogues != null && catalogues.size() > nextChapter - 2) {
                // chapter - 3 is the 0-based index of chapter - 2, the new prev. Example: at 5,
                // index 2 holds chapter 3, and the window moves to 4. The caller only gets here
                // with chapter >= 3, so the index is never negative.
                CataloguesBean curCatalogue = catalogues.get(chapter - 3);
                if (this.free) {
                    curCatalogue.setFree(this.free);
                }

                List<ChapterItem> prevPages = this.getCataloguePages(curCatalogue);
                if (prevPages != null) {
                    this.pageWindow.setNextPages(this.pageWindow.getCurPages());
                    this.pageWindow.setCurPages(this.pageWindow.getPrevPages());
                    this.pageWindow.setPrevPages(prevPages);
                    this.pageWindow.setCurrentIndex(nextChapter);
                    return true;
                } else {
                    // As with fillNextPages, the later download arrives as chapter - 2, and
                    // fillChapterPages performs the backward shift then.
                    this.loadChapterPage(curCatalogue, -1);
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * This subscription is not kept in disposables, so it is not disposed along with the others.
     */
    @SuppressLint("CheckResult")
    public void loadReadHistory(int chapter) {
        // The database read runs on the io scheduler, and the handlers run on the main thread.
        io.reactivex.Observable.fromCallable(this::queryReadHistory).compose(RxSchedulers.getInstance().ioToMain()).subscribe(result -> {
            this.onReadHistoryLoaded(chapter, result);
        }, throwable -> {
            this.onReadHistoryError(throwable);
        });
    }

    private ReadHistoryBean queryReadHistory() throws Exception {
        return DbHelper.getInstance().getReadHistory(this.bookId);
    }

    /**
     * The stored percent and progress override the detail's values when a detail exists, then
     * loading continues at the caller's chapter.
     */
    private void onReadHistoryLoaded(int chapter, ReadHistoryBean readHistoryBean) throws Exception {
        if (this.bookDetail != null) {
            this.bookDetail.setPercent(readHistoryBean.getPercent());
            this.bookDetail.setProgress(readHistoryBean.getProgress());
        }

        this.loadInitialChapters(chapter);
    }

    private void onReadHistoryError(Throwable throwable) throws Exception {
        // A failed history lookup still opens the book, at chapter 1.
        this.loadInitialChapters(1);
    }

    /**
     * fixChapter names the slot being filled: -1 prev, 1 next, 0 current. The flag is raised
     * before the request is sent.
     */
    public void loadChapterPage(CataloguesBean mRetryChapterId, int fixChapter) {
        this.setLoadingFlag(fixChapter, true);
        Disposable disposable = ApiManager.getInstance().getService().getChapterContent(this.bookId, mRetryChapterId.getChapter())
                .observeOn(RxSchedulers.getInstance().io()).subscribeOn(RxSchedulers.getInstance().io()).subscribe(result -> {
            this.onFirstChapterLoaded(mRetryChapterId, fixChapter, result);
        }, throwable -> {
            this.onChapterLoadError(fixChapter, throwable);
        });
        disposables.add(disposable);
    }

    private void onFirstChapterLoaded(CataloguesBean mRetryChapterId, int fixChapter, HttpResponse response) throws Exception {
        // Either of these two codes skips the download and goes straight to loadChapter, which
        // fills from whatever ChapterContentManager holds.
        if (response.getCode() == 5003024) {
            this.loadChapter(mRetryChapterId.getChapter());
        } else if (response.getCode() == 5003022) {
            this.loadChapter(mRetryChapterId.getChapter());
        } else if ((response.getCode() == 0 || response.getCode() == 200) && response.getData() != null) {
            String encryptData = (String) response.getData();
            // The payload is decrypted with the sign stored under config_sign and must give a JSON
            // ZipUrlBean.
            String mSign = SpUtils.getString("config_sign", "");
            String decryptData = EncryptUtils.decryptKey(encryptData, mSign);
            String msg = "loadFirstChapterOne: decryptData = " + decryptData;
            // An empty payload or URL clears the loading flag and returns here.
            if (TextUtils.isEmpty(decryptData)) {
                this.setLoadingFlag(fixChapter, false);
                return;
            }

            ZipUrlBean zipUrlBean = GsonUtils.fromJson(decryptData, ZipUrlBean.class);
            if (TextUtils.isEmpty(zipUrlBean.getUrl())) {
                this.setLoadingFlag(fixChapter, false);
                return;
            }

            // The download is tagged "book_read". onBookEvent reacts to that tag by calling
            // loadChapter, which clears the loading flag once the chapter fills its slot.
            BookCacheManager.instance.handleNextTask(String.valueOf(this.bookId), zipUrlBean, "book_read");
            // For a chapter that wasn't free, the local balances are charged as checkChapterUnlock
            // computes, the bonus state is refreshed, and the entry is marked free. A later load
            // of the same entry then skips this block.
            if (!mRetryChapterId.isFree()) {
                this.checkChapterUnlock(mRetryChapterId.getChapter());
                this.loadBonusUnlockState();
                mRetryChapterId.setFree(true);
            }
        } else {
            // Any other code, or success with null data, just clears the flag, and the slot stays
            // empty.
            this.setLoadingFlag(fixChapter, false);
        }

    }

    private void onChapterLoadError(int fixChapter, Throwable throwable) throws Exception {
        // Clearing the flag lets loadNext/PreviousChapterPages try again.
        this.setLoadingFlag(fixChapter, false);
    }

    /**
     * The response is ignored, and the subscription is not added to disposables.
     */
    public void reportReadEvent() {
        JsonObject params = new JsonObject();
        params.addProperty("bookId", this.bookId);
        ApiManager.getInstance().getService().reportRead(params).compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
        }, Throwable::printStackTrace);
    }

    /**
     * bookDetail must be non-null. Entries are found by their chapter field, not by index. If the
     * chapter has no entry at all, nothing happens and the view is not told.
     */
    public void loadCatalogueChapter(int chapter, boolean isSetView) {
        CataloguesBean catalogue = CollectionUtils.find(this.bookDetail.getCatalogues(), p -> {
            return p.getChapter() == chapter;
        });
        if (catalogue != null) {
            int mRetryChapterId;
            // Previews are fetched when the chapter, chapter + 10 or chapter - 10 lacks preview
            // text. The fetch also runs, starting at 0, when either of the ±10 entries does not
            // exist.
            if (TextUtils.isEmpty(catalogue.getPreviewContent())) {
                // Example: chapter 30 starts the fetch at max(-20, 0) = 0, and chapter 80 starts
                // it at 30.
                mRetryChapterId = Math.max(chapter - 50, 0);
                String msg = "getBookCatalogues: 当前章节没有内容" + chapter + " 开始查询" + mRetryChapterId;
            } else {
                mRetryChapterId = 0;
                String msg = "getBookCatalogues: 当前章节有内容" + chapter;
                catalogue = CollectionUtils.find(this.bookDetail.getCatalogues(), p -> {
                    return p.getChapter() == chapter + 10;
                });
                if (catalogue != null) {
                    if (TextUtils.isEmpty(catalogue.getPreviewContent())) {
                        mRetryChapterId = Math.max(chapter - 50, 0);
                        msg = "getBookCatalogues: 向下查询10章没有数据" + chapter + " 开始查询" + mRetryChapterId;
                    } else {
                        msg = "getBookCatalogues: 向下查询10章有数据" + chapter;
                        catalogue = CollectionUtils.find(this.bookDetail.getCatalogues(), p -> {
                            return p.getChapter() == chapter - 10;
                        });
                        if (catalogue != null) {
                            if (TextUtils.isEmpty(catalogue.getPreviewContent())) {
                                mRetryChapterId = Math.max(chapter - 50, 0);
                                msg = "getBookCatalogues: 向上查询10章没有数据" + chapter + " 开始查询" + mRetryChapterId;
                            } else {
                                msg = "getBookCatalogues: 向上查询10章有数据" + chapter;
                                if (isSetView) {
                                    this.fillPages(chapter);
                                    if (this.hasPages()) {
                                        this.view.onLoadInitialSuccess(this.pageWindow);
                                    }
                                }

                                // All three previews are present, so the window is rebuilt and
                                // shown without a request.
                                return;
                            }
                        }
                    }
                }
            }

            // Asks for catalogue previews starting at mRetryChapterId; the result is merged in
            // onCataloguePreviewLoaded.
            Disposable disposable = ApiManager.getInstance().getService().getCataloguePreviews(this.bookId, mRetryChapterId)
                    .compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
                this.onCataloguePreviewLoaded(isSetView, chapter, response);
            }, throwable -> {
                this.onInitialLoadError(isSetView, throwable);
            });
            disposables.add(disposable);
        }
    }

    @SuppressWarnings("unchecked")
    private void onCataloguePreviewLoaded(boolean isSetView, int chapter, HttpResponse result) throws Exception {
        if (result.getCode() == 0 || result.getCode() == 200) {
            List<CataloguesBean> dbCatalogs = (List<CataloguesBean>) result.getData();
            if (CollectionUtils.isNotEmpty(this.bookDetail.getCatalogues()) && CollectionUtils.isNotEmpty(dbCatalogs)) {
                for (CataloguesBean bean : this.bookDetail.getCatalogues()) {
                    if (TextUtils.isEmpty(bean.getPreviewContent())) {
                        for (CataloguesBean dbBean : dbCatalogs) {
                            if (bean.getChapter() == dbBean.getChapter()) {
                                bean.setPreviewContent(dbBean.getPreviewContent());
                            }
                        }
                    }
                }
            }
        }

        // The window is rebuilt even when the response failed or was empty. fillPages again
        // requests chapters it can't serve.
        if (isSetView) {
            this.fillPages(chapter);
            if (this.hasPages()) {
                this.view.onLoadInitialSuccess(this.pageWindow);
            }
        }

    }

    /**
     * False before the detail has loaded.
     */
    public boolean isCoinUnlocked() {
        return this.bookDetail == null ? false : this.bookDetail.isCoinUnlocked();
    }

    public final void applyUnlockEvent(int start, int end, int coinUnlocked) {
        if (this.bookDetail == null) {
            return;
        }

        // Type 0 is the coin unlock here, matching markChapterUnlocked and deductUnlockCost.
        this.bookDetail.setCoinUnlocked(coinUnlocked == 0);
        List<CataloguesBean> catalogues = this.bookDetail.getCatalogues();
        // start and end are 1-based and inclusive. For example, 3 to 5 marks indices 2, 3 and 4. A
        // range that ends beyond the catalogue is ignored as a whole.
        if (start > 0 && catalogues.size() >= end) {
            for (int i = start; i <= end; ++i) {
                CataloguesBean catalog = catalogues.get(i - 1);
                catalog.setFree(true);
            }

        }
    }

    /**
     * Returns 1 before any window exists, so callers still get a valid chapter number.
     */
    public int getCurrentPage() {
        return this.pageWindow == null ? 1 : this.pageWindow.getCurrentIndex();
    }

    public final void markChapterUnlocked(int chapter, int unlockType) {
        if (this.bookDetail == null) {
            return;
        }
        // The flag is overwritten on each unlock, so it reflects only the latest unlock type.
        this.bookDetail.setCoinUnlocked(unlockType == 0);
        List<CataloguesBean> catalogues = this.bookDetail.getCatalogues();
        // A chapter beyond the catalogue is ignored, but the coin flag is still set.
        if (catalogues != null && catalogues.size() >= chapter) {
            catalogues.get(chapter - 1).setFree(true);
        }
    }

    /**
     * Turns the saved reading percent into a flat page position; the window must already exist.
     */
    public int getPageByProgress() {
        if (this.bookDetail == null) {
            return 0;
        } else {
            double percent = this.bookDetail.getPercent();
            return this.calcPageIndex(percent);
        }
    }

    /**
     * Despite its name, isSetView carries the flag's new value. A fixChapter of 0 changes nothing.
     */
    public final void setLoadingFlag(int fixChapter, boolean isSetView) {
        if (-1 == fixChapter) {
            this.prevLoading = isSetView;
        } else if (1 == fixChapter) {
            this.nextLoading = isSetView;
        }

    }

    public boolean hasPages() {
        // isPrevLoaded and isNextLoaded come from ChapterLoadResult. The view is only told about
        // the window once both report true.
        return this.pageWindow != null && this.pageWindow.isPrevLoaded() && this.pageWindow.isNextLoaded();
    }

    public int calcPageIndex(double offset) {
        // Flat positions start with the prev pages, so the current chapter begins at prevPageSize.
        int current = this.pageWindow.getPrevPageSize();
        if (offset > 0.0D) {
            // Example: prev has 12 pages, current has 20 and offset is 0.25, giving 12 +
            // round(5.0) = 17. An offset of 0 or less gives 12, the current chapter's first page.
            current += (int) Math.round((double) this.pageWindow.getCurPageSize() * offset);
            if (current < 0) {
                current = 0;
            }
        }

        return current;
    }

    /**
     * bookDetail must be non-null. The video-reward path calls this before markChapterUnlocked.
     */
    public void setAdUnlockCount(int countAdUnlocked) {
        bookDetail.setCountAdUnlocked(countAdUnlocked);
    }

    public void addToLibrary() {
        JsonObject params = new JsonObject();
        params.addProperty("bookId", this.bookId);
        Disposable disposable = ApiManager.getInstance().getService().addToLibrary(params).compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
            this.onAddToLibraryResult(response);
        }, throwable -> com.blankj.utilcode.util.LogUtils.e(throwable.getMessage()));
        disposables.add(disposable);
    }

    private void onAddToLibraryResult(HttpResponse response) throws Exception {
        if (response.getCode() != 0 && response.getCode() != 200) {
            this.view.showMessage(response.getMsg());
        } else {
            // The success payload is cast to AddBookshelf.
            this.view.addToLibrarySuccess((AddBookshelf) response.getData());
        }
    }

    /**
     * Turns auto-unlock on for this book on the server. On success, the pending chapter is then
     * unlocked.
     */
    public void loadAutoUnlockSwitch(int chapter, int unlockType) {
        this.view.showLoadingDialog();
        Disposable disposable = ApiManager.getInstance().getService().switchAutoUnlock(this.bookId, 1).compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
            this.onAutoUnlockSwitched(chapter, unlockType, response);
        }, throwable -> {
            this.onSwitchAutoUnlockError(throwable);
        });
        disposables.add(disposable);
    }

    private void onAutoUnlockSwitched(int chapter, int unlockType, HttpResponse response) throws Exception {
        this.view.hideEmptyErrorView();
        if (response.getCode() == 0 || response.getCode() == 200) {
            // Only the in-memory bean is updated; the SpUtils key written by setUnlockBean keeps
            // its old value.
            if (this.unlockBean != null) {
                this.unlockBean.setAutoUnlock(true);
            }

            this.view.switchAutoUnlockSuccess();
            // unlockChapter shows the loading dialog again for its own request.
            this.unlockChapter(chapter, unlockType);
        } else {
            this.view.hideEmptyErrorView();
            // The failure message is shown together with the server code.
            this.view.showMessage(response.getMsg(), response.getCode());
        }

    }

    private void onSwitchAutoUnlockError(Throwable throwable) throws Exception {
        this.view.hideEmptyErrorView();
        this.view.showMessage(throwable.getMessage());
    }

    private void onAutoUnlockError(Throwable throwable) throws Exception {
        this.view.hideEmptyErrorView();
        this.view.showMessage(throwable.getMessage());
    }

    /**
     * Does nothing for a chapter outside the catalogue or before the detail loads.
     */
    public void checkChapterUnlock(int chapter) {
        CataloguesBean bean = this.getCatalogueBean(chapter);
        if (bean == null) {
            return;
        }

        int coinBalance = SpUtils.getInt("balance_coin", 0);
        int bonusBalance = SpUtils.getInt("balance_bonus", 0);
        // The result is an unlock type, not a coin amount. ChapterUnlockView picks it from the
        // stored coin and bonus balances and the chapter's coin and bonus prices.
        final int coin = ChapterUnlockView.computeUnlockType(coinBalance, bonusBalance, bean.getNeedCoin(), bean.getNeedBonus());
        this.deductUnlockCost(coin, chapter);
    }

    /**
     * Updates the locally stored balances after a chapter was unlocked with the given unlock type.
     */
    public final void deductUnlockCost(int unlockType, int chapter) {
        CataloguesBean bean = this.getCatalogueBean(chapter);
        if (bean == null) {
            return;
        }

        // Only the local balances change, and only when they cover the price; the server call is
        // made elsewhere.
        if (unlockType == 0) {
            AdjustTracker.trackAdjustEvent("esg51c");
            int coinBalance = SpUtils.getInt("balance_coin", 0);
            int needCoin = bean.getNeedCoin();
            if (coinBalance >= needCoin) {
                SpUtils.put("balance_coin", coinBalance - needCoin);
            }
        } else if (unlockType == 3) {
            int coinBalance = SpUtils.getInt("balance_coin", 0);
            int bonusBalance = SpUtils.getInt("balance_bonus", 0);
            // Type 3 pays with all the coins and covers the shortfall from bonus. Example: price
            // 30, coins 20 and bonus 50 leave bonus 40 and coins 0. Coins are zeroed even when
            // bonus can't cover the shortfall.
            int deficit = bean.getNeedCoin() - coinBalance;
            if (bonusBalance >= deficit) {
                SpUtils.put("balance_bonus", bonusBalance - deficit);
            }

            SpUtils.put("balance_coin", 0);
        } else if (unlockType == 1) {
            int bonusBalance = SpUtils.getInt("balance_bonus", 0);
            int needBonus = bean.getNeedBonus();
            if (bonusBalance >= needBonus) {
                SpUtils.put("balance_bonus", bonusBalance - needBonus);
            }
        } else {
            // Any other type uses one free pass, and only when at least one is left.
            int freePassBalance = SpUtils.getInt("balance_free_pass", 0);
            if (freePassBalance >= 1) {
                SpUtils.put("balance_free_pass", freePassBalance - 1);
            }
        }

    }

    /**
     * Besides looking up the entry, this marks it free when the whole book is free.
     */
    public final CataloguesBean getCatalogueBean(int chapter) {
        if (this.bookDetail != null) {
            List<CataloguesBean> catalogues = this.bookDetail.getCatalogues();
            if (catalogues != null && catalogues.size() >= chapter) {
                if (this.free) {
                    catalogues.get(chapter - 1).setFree(true);
                }

                return catalogues.get(chapter - 1);
            }
        }

        return null;
    }

    @Override
    public boolean isLifecycleBound() {
        // Tells the base class this presenter follows a lifecycle, so bindLifecycle and onDestroy
        // are called.
        return true;
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        super.onCreate(lifecycleOwner);
        // EventBus throws if the same subscriber is registered twice, hence the check. Because the
        // subscriptions are sticky, the latest event of each type is delivered as soon as
        // registration happens.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Cancel and success are forwarded only while a view is attached; the check result is
        // ignored.
        GooglePayManager.getInstance().setCallback(lifecycleOwner, new GooglePayManager.PayCallback() {
            @Override
            public void onGooglePayCancel() {
                if (view != null) view.onGooglePayCancel();
            }

            @Override
            public void onCheckResult(boolean status) {

            }

            @Override
            public void onGooglePaySuccess(String productId, String payload) {
                EventLogger.logEventWithFlag("reading_click", "ReadingPagePay");
                if (view != null) view.onGooglePaySuccess(productId);
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Ends the event subscriptions started in bindLifecycle.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onBookEvent(ChapterDownloadedEvent event) {
        // The event carries bookId as a string, so the int id is converted before comparing. A
        // single-chapter download always triggers loadChapter, which slots it into the window.
        if (event.bookId.equals(String.valueOf(this.bookId)) && "book_read".equals(event.type)) {
            this.loadChapter(event.chapter);
        }

        if (event.bookId.equals(String.valueOf(this.bookId)) && "book_batch_download".equals(event.type)) {
            int currentPageIndex = event.chapter;
            // Example: with the window at 5, batch downloads of chapters 3 to 7 refresh the window
            // on the main thread without telling the view. Only chapter 5 also runs loadChapter,
            // which notifies it.
            if (Math.abs(currentPageIndex - this.getCurrentPage()) <= 2) {
                this.fillPagesAround(this.getCurrentPage());
            }

            if (currentPageIndex == this.getCurrentPage()) {
                this.loadChapter(this.getCurrentPage());
            }
        }

    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onBookUnlockEvent(BookUnlockEvent event) {
        if (this.bookDetail == null) {
            return;
        }

        // Events for other books are ignored. getUnlockType is passed on as coinUnlocked, where 0
        // means a coin unlock.
        if (this.bookId == event.bookId) {
            this.applyUnlockEvent(event.getStartChapter(), event.getEndChapter(), event.getUnlockType());
        }

    }

    public boolean isFirstPageInNextChapter(int locationIndex) {
        LogUtils.log("isFirstPageInNextChapter position ::" + locationIndex);
        LogUtils.log("isFirstPageInNextChapter getPrevChapterPageSize ::" + this.pageWindow.getPrevPageSize());
        LogUtils.log("isFirstPageInNextChapter getCurChapterPageSize ::" + this.pageWindow.getCurPageSize());
        // Example: prev has 12 pages and current has 20, so position 32 is the first page of the
        // next chapter.
        return locationIndex == this.pageWindow.getPrevPageSize() + this.pageWindow.getCurPageSize();
    }

    public boolean isLastPageInPrevChapter(int pos) {
        // Example: with 12 prev pages, position 11 is the last page of the previous chapter.
        return pos == this.pageWindow.getPrevPageSize() - 1;
    }

    public boolean isFirstPage() {
        boolean isFirst = false;

        try {
            // True when the window is at chapter 1, and also when no window exists yet.
            isFirst = this.getCurrentPage() == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isFirst;
    }

    public boolean isLastPage() {
        boolean isLast = false;

        try {
            // Without a window, getTotal throws a NullPointerException, which is caught and
            // printed, so the result is false.
            isLast = this.getCurrentPage() == this.pageWindow.getTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isLast;
    }

    public void reportProgress(int chapter, int progress) {
        Disposable disposable = ApiManager.getInstance().getService().reportReadProgress(this.bookId, chapter, progress)
                .compose(RxSchedulers.getInstance().ioToMain()).subscribe(response -> {
            // A non-zero code has no effect, and failures are only printed.
            if (response.getCode() != 0) {
                response.getCode();
            }
        }, Throwable::printStackTrace);
        disposables.add(disposable);
    }
}
