/*
 * Loads a book's detail page. On success it saves local read history, shows the book, and
 * prefetches chapter one when it is not cached, by queuing its decrypted zip URL in
 * BookCacheManager. It also loads recommendations, adds or removes the book from the library, and
 * fetches the batch-unlock button state. Response codes 0 and 200 count as success, and 5003006
 * marks a delisted book. onCreate and onDestroy forward to onAttach and onRelease, which are
 * empty.
 */
package com.teltavik.manga.page.novel.mvp;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.cache.BookCacheManager;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;
import com.teltavik.manga.page.novel.bean.RemoveBean;
import com.teltavik.manga.page.novel.bean.ZipUrlBean;

import com.teltavik.manga.base.db.DbHelper;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import com.teltavik.manga.base.common.EncryptUtils;
import app.common.SpUtils;
import app.reader.core.page.novel.chapter.ChapterContentManager;
import app.novel.reader.page.novel.contract.IBookDetailPresenter;
import app.novel.reader.page.novel.contract.IBookDetailView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

import java.util.List;

public class BookDetailPresenter extends BasePresenterImp<IBookDetailView> implements IBookDetailPresenter {


    public BookDetailPresenter(IBookDetailView view) {
        super(view);

    }

    @Override
    public void loadBookDetail(String bookId) {
        // No result transformer here, so onBookDetailResponse inspects the raw code itself.
        disposables.add(ApiManager.getInstance().getService().getBookDetail(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onBookDetailResponse,
                        e -> onBookDetailError(e)));

    }

    @Override
    public void loadRecommend(String bookId) {
        disposables.add(ApiManager.getInstance().getService().getBookRecommend(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onRecommendLoaded,
                        e -> LogUtils.e("getRecommend::" + e.getMessage())));
    }

    @Override
    public void addToBookshelf(String novelId) {
        JsonObject params = new JsonObject();
        params.addProperty("bookId", novelId);
        disposables.add(ApiManager.getInstance().getService().addToLibrary(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onBookShelfResponse,
                        e -> LogUtils.e(e.getMessage())));
    }

    @Override
    public void removeFromBookshelf(String bookId) {
        RemoveBean removeBean = new RemoveBean();
        removeBean.setBookId(bookId);
        disposables.add(ApiManager.getInstance().getService().removeFromLibrary(removeBean)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onRemoveResponse,
                        e -> LogUtils.e(e.getMessage()))
        );
    }

    private void onBookShelfResponse(HttpResponse result) throws Exception {

        // Codes 0 and 200 both count as success, and the payload is cast to AddBookshelf.
        if (result.getCode() == 0 || result.getCode() == 200) {
            view.onBookShelfChanged(true, (AddBookshelf) result.getData());
        } else {
            view.showMessage(result.getMsg());
        }
    }

    private void onBookDetailResponse(HttpResponse result) throws Exception {
        if (result.getCode() == 0 || result.getCode() == 200) {
            BookDetailsBean bookDetailsData = (BookDetailsBean) result.getData();

            // History is written before the view renders, using the server's progress and percent.
            saveReadHistory(bookDetailsData.getBookId(), bookDetailsData.getProgress(), bookDetailsData.getPercent());

            view.bookDetailData(bookDetailsData);

            // Prefetches only when there is a catalogue and its first entry is not cached;
            // loadFirstChapter repeats both checks, so it is also safe to call directly.
            if (bookDetailsData.getCatalogues() != null && bookDetailsData.getCatalogues().size() > 0 && !ChapterContentManager.getInstance().isChapterCached(bookDetailsData.getBookId(), bookDetailsData.getCatalogues().get(0))) {
                loadFirstChapter(bookDetailsData.getBookId(), bookDetailsData.getCatalogues());
            }

            view.hideLoadingDialog();
            view.hideEmptyErrorView();

        } else if (result.getCode() == 5003006) {
            //图书已下架
            view.hideLoadingDialog();
            // A delisted book clears both the loading and error views before the view is told.
            view.hideEmptyErrorView();
            view.onBookUnshelve();

        } else {

            // Any other code falls back to the generic network error state.
            view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
            view.hideLoadingDialog();
        }
    }

    /**
     * 加载首章
     */
    public void loadFirstChapter(int bookId, List<CataloguesBean> chapterInfoList) {
        // Nothing to prefetch without catalogue entries, or when entry 0 is already cached.
        if (chapterInfoList == null || chapterInfoList.size() == 0) return;
        if (ChapterContentManager.getInstance().isChapterCached(bookId, chapterInfoList.get(0))) return;
        // Requests chapter 1 from the server, while the cache check above uses catalogue entry 0.
        disposables.add(ApiManager.getInstance().getService().getChapterContent(bookId, 1)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    if (response.getCode() == 0 || response.getCode() == 200) {
                        // The payload is decrypted with the "config_sign" key, and an empty result
                        // stops the prefetch.
                        String decryptData = EncryptUtils.decryptKey((String) response.getData(), SpUtils.getString("config_sign", ""));
                        if (TextUtils.isEmpty(decryptData)) return;
                        ZipUrlBean bean = GsonUtils.fromJson(decryptData, ZipUrlBean.class);
                        // A bean without a URL is skipped; otherwise it is queued for caching
                        // under the "book_detail" tag.
                        if (TextUtils.isEmpty(bean.getUrl()))return;
                        //加入缓存队列
                        BookCacheManager.instance.handleNextTask(String.valueOf(bookId), bean, "book_detail");

                    }
                }, e -> LogUtils.e(e.getMessage())));
    }

    @Override
    public void loadBookState(int bookId) {
        // A failure here shows the full network error state, not just a missing button.
        disposables.add(ApiManager.getInstance().getService().getBatchUnlockButton(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onBatchUnlockButtonLoaded,
                        this::onBatchUnlockButtonError)
        );
    }

    private void onBatchUnlockButtonLoaded(BatchUnlockButton result) throws Exception {
        view.showBatchUnlockButton(result);
    }

    private void onBatchUnlockButtonError(Throwable e) throws Exception {
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }


    private void onRemoveResponse(HttpResponse result) throws Exception {
        if (result.getCode() == 0 || result.getCode() == 200) {
            view.onBookShelfChanged(false, null);
            view.showMessage(Utils.getApp().getString(R.string.remove_library_success));
        } else {
            view.showMessage(result.getMsg());
        }
    }

    private void onBookDetailError(Throwable e) throws Exception {
        LogUtils.e(e.getMessage());
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
        view.hideLoadingDialog();
    }

    private void onRecommendLoaded(LastReadRecommend result) throws Exception {
        view.setRecommend(result);
    }

    public final void saveReadHistory(int bookId, int readProgress, double readPercent) {
        // Clamps progress to at least 1: 0 or -3 become 1, while 5 stays 5.
        readProgress = (readProgress < 1) ? 1 : readProgress;
        ReadHistoryBean readHistoryBean = new ReadHistoryBean();
        readHistoryBean.setBookId(bookId);
        readHistoryBean.setPercent(readPercent);
        readHistoryBean.setProgress(readProgress);
        // The insert's outcome is only logged.
        DbHelper.getInstance().insertReadHistory(readHistoryBean)
                .subscribe(aLong -> LogUtils.i("insertReadHistory success"),
                        e -> e.printStackTrace());
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        onRelease();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        onAttach();
    }

    @Override
    public void onAttach() {}

    @Override
    public void onRelease() {}
}
