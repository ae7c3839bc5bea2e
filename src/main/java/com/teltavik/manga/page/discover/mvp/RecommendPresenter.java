/*
 * Loads the recommendation feed for a view and adds books to the user's library. onCreate shows a
 * loading dialog and then calls hideLoading, which is what actually requests the recommendations.
 * A success passes the items to the view and clears the error view; a failure logs the error and
 * shows the network-error text. showPage posts a bookId to the add-to-library endpoint and reports
 * the result through the view's message methods. Both subscriptions go into the inherited
 * disposables container.
 */
package com.teltavik.manga.page.discover.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.discover.contract.PageView;
import app.discover.contract.RecommendView2;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

/*
 * 推荐页面数据处理层
 * */
public class RecommendPresenter extends BasePresenterImp<RecommendView2> implements PageView {

    public RecommendPresenter(RecommendView2 view) {
        super(view);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // The dialog is shown before the request starts because hideLoading below issues the
        // recommendation call.
        view.showLoadingDialog();
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Both transformers are applied before subscribe, so the success and error callbacks run
        // on the schedulers they set.
        Disposable disposable = ApiManager
                .getInstance()
                .getService()
                .getRecommend()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(wrapper -> {
                    handleRecommendData(wrapper);
                }, throwable -> {
                    handleRecommendError(throwable);
                });
        // Kept in the shared container so that disposing it drops a response arriving after
        // teardown.
        disposables.add(disposable);
    }

    private void handleRecommendData(CommonBeanWrapper wrapper) throws Exception {
        ((RecommendView2) view).refreshRecommendData(wrapper.items);
        // The error view is hidden only after the list has been refreshed.
        view.hideEmptyErrorView();
    }

    private void handleRecommendError(Throwable e) throws Exception {
        LogUtils.e(e.getMessage());
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    private void handleAddLibraryResponse(HttpResponse response) throws Exception {
        // Both 0 and 200 count as success; any other code shows the server's own message instead
        // of the success text.
        if (response.getCode() == 0 ||
                response.getCode() == 200) {
            view.addToLibrarySuccess();
            view.showMessage(Utils.getApp().getString(R.string.add_library_success));
        } else {
            view.showMessage(response.getMsg());
        }
    }

    @Override
    public void showPage(int bookId) {
        // The request body is a JSON object of the form {"bookId": 42}.
        JsonObject params = new JsonObject();
        params.addProperty("bookId", bookId);
        Disposable disposable = ApiManager
                .getInstance()
                .getService()
                .addToLibrary(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    handleAddLibraryResponse(response);
                }, throwable -> {
                    // On failure the error is only logged, and the view gets no callback.
                    LogUtils.e(throwable.getMessage());
                });

        disposables.add(disposable);
    }
}
