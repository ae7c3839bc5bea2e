/*
 * Drives the batch-unlock screen: it loads the unlock options for a book, submits an unlock, and
 * on success turns the encrypted reply into chapter zip URLs. After a successful unlock it deducts
 * the price from the locally cached coin balance, posts a sticky BookUnlockEvent, and queues the
 * downloads. It also fetches products (the result is ignored), submits feedback, and syncs the
 * auto-unlock toggle with the server. In onCreate it registers a Google Pay callback that routes
 * success and cancel to the view. Each request's Disposable except the pay callback goes into the
 * inherited disposables.
 */
package com.teltavik.manga.page.novel.mvp;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.billing.GooglePayManager;
import com.teltavik.manga.base.cache.BookCacheManager;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.novel.bean.BookProductBean;
import com.teltavik.manga.page.novel.bean.ZipUrlBean;

import analytics.EventLogger;
import analytics.AdjustTracker;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import com.teltavik.manga.base.common.EncryptUtils;
import app.common.SpUtils;
import core.manga.app.page.unlock.mvp.BatchUnlockPresenter;
import app.novel.reader.page.novel.contract.IBatchUnlockView;
import app.reader.core.page.novel.event.BookUnlockEvent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchUnlockPresenterImpl extends BasePresenterImp<IBatchUnlockView> implements BatchUnlockPresenter {

    public BatchUnlockPresenterImpl(IBatchUnlockView view) {
        super(view);
    }

    @Override
    public void loadUnlockList(int bookId, int start) {
        // Success clears the error view before showing the list; failure shows the network error
        // state with code "1".
        disposables.add(ApiManager.getInstance().getService().getBatchUnlockList(bookId, start)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onBatchUnlockListLoaded, this::onBatchUnlockListError));
    }

    @Override
    public void batchUnlock(int bookId, int start, int type, int price) {
        // This loading dialog is hidden either by handleBatchUnlockResult after decryption and
        // parsing, or by onUnlockError.
        view.showLoadingDialog();

        // The price is not sent to the server; it only travels to the result handler for the local
        // balance deduction.
        JsonObject params = new JsonObject();
        params.addProperty("bookId", bookId);
        params.addProperty("startChapterIndex", start);
        params.addProperty("unlockType", type);

        disposables.add(ApiManager.getInstance().getService().batchUnlock(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(result -> handleBatchUnlockResult(price, bookId, type, result),
                        e -> onUnlockError(e)));
    }

    @Override
    public void initPayment() {
        // The product data is dropped in onProductLoaded, and errors only print a stack trace.
        disposables.add(ApiManager.getInstance().getService().getBookProduct()
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(this::onProductLoaded,
                                e -> e.printStackTrace())
        );
    }

    @Override
    public void submitFeedback(int tag, String content) {
        JsonObject params = new JsonObject();
        params.addProperty("type", tag);
        params.addProperty("desc", content);
        // There is no result transformer here, so onFeedbackSubmitted shows its confirmation for
        // any response the server returns.
        disposables.add(ApiManager.getInstance().getService().submitFeedback(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onFeedbackSubmitted,
                        e -> e.printStackTrace())
        );
    }

    private void onBatchUnlockListLoaded(List result) throws Exception {
        view.hideEmptyErrorView();
        view.showBatchUnlockList(result);
    }

    private void onBatchUnlockListError(Throwable e) throws Exception {
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    private void onProductLoaded(BookProductBean bookProductBean) throws Exception {
        // 暂不使用商品信息
    }

    private void onFeedbackSubmitted(HttpResponse response) throws Exception {
        view.showMessage(R.string.feedback_has_been_submitted);
    }


    /**
     * 处理批量解锁结果
     */
    private void handleBatchUnlockResult(int coin, int bookId, int type, String result) throws Exception {
        // Decrypts the reply with the key stored under "config_sign"; an empty result ends
        // processing here.
        String decryptData = EncryptUtils.decryptKey(result, SpUtils.getString("config_sign", ""));
        if (TextUtils.isEmpty(decryptData)) return;

        // 解锁成功 关闭 showLoadingDialog
        List<ZipUrlBean> urls = GsonUtils.fromJson(decryptData, GsonUtils.getListType(ZipUrlBean.class));
        // Counts the successful unlock before anything else touches the view or the balance.
        AdjustTracker.trackAdjustEvent("2frm50");
        view.hideLoadingDialog();
        //gold
        int gold = SpUtils.getInt("balance_coin", 0);
        // Deducts only when the cached balance covers the price. A balance of 100 and a price of
        // 30 leave 70, while a balance of 20 stays 20 and the second tracking event is skipped.
        if (gold >= coin) {
            AdjustTracker.trackAdjustEvent("esg51c");
            SpUtils.put("balance_coin", gold - coin);
        }


        //发状态方便更新页面
        EventBus.getDefault().postSticky(new BookUnlockEvent(bookId,
                urls.get(urls.size() - 1).getChapter(),
                urls.get(0).getChapter(),
                type));
        // The sticky event above takes the chapter of the last URL and then of the first, so an
        // empty list throws before this point. A sticky post reaches subscribers that register
        // later. The URLs are then queued under the "book_batch_download" tag.
        BookCacheManager.instance.handleTaskInBatch(urls, String.valueOf(bookId), "book_batch_download");
        view.batchUnlockSuccess();

    }

    /**
     * Hides the loading dialog and shows the raw exception message.
     */
    private void onUnlockError(Throwable e) throws Exception {
        view.hideLoadingDialog();
        view.showMessage(e.getMessage());
    }

    @Override
    public void syncAutoUnlock(int bookId, boolean autoUnlock) {
        // Sends the toggle as 1 or 0.
        disposables.add(ApiManager.getInstance().getService().switchAutoUnlock(bookId, autoUnlock ? 1 : 0)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(httpResponse -> {
                    // Only codes 0 and 200 store "is_auto_unlock_<bookId>" and post the sticky
                    // change string; any other code leaves local state untouched.
                    if (httpResponse.getCode() == 0 || httpResponse.getCode() == 200) {
                        SpUtils.put("is_auto_unlock_" + bookId, autoUnlock);
                        EventBus.getDefault().postSticky("BOOK_AUTO_UNLOCK_CHANGE");
                    }
                }, e -> {
                    e.getMessage();
                    LogUtils.d(e.getMessage());
                })
        );
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Registers the callback for this lifecycle owner; each handler skips the view when it is
        // null.
        GooglePayManager.getInstance().setCallback(owner, new GooglePayManager.PayCallback() {
            @Override
            public void onGooglePaySuccess(String productId, String obfuscatedAccountId) {
                // The event is logged before the null check, so it is recorded even without a
                // view.
                EventLogger.logEventWithFlag("reading_click", "ReadingPagePay");
                if (view == null) return;
                view.paySuccess();
            }

            @Override
            public void onCheckResult(boolean isSuccess) {

            }

            @Override
            public void onGooglePayCancel() {
                if (view == null) return;
                view.showFeedbackDialog();
            }
        });
    }
}
