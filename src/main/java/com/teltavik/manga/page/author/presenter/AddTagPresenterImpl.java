/*
 * Loads the list of book tags for the add-tag screen. It shows the loading dialog while the
 * request runs and passes the resulting list to the view.
 */
package com.teltavik.manga.page.author.presenter;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import api.service.ApiManager;
import com.teltavik.manga.base.network.scheduler.SchedulerTransformer;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import com.teltavik.manga.page.author.contract.AddTagPresenterContract;
import com.teltavik.manga.page.author.contract.AddTagViewContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddTagPresenterImpl extends BasePresenterImp<AddTagViewContract> implements AddTagPresenterContract {

    public AddTagPresenterImpl(AddTagViewContract view) {
        super(view);
    }

    @Override
    public void loadTags() {
        view.showLoadingDialog();
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getBookTags()
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onTagsLoaded, this::onTagsError);
        disposables.add(disposable);
    }

    private void onTagsError(Throwable throwable) throws Exception {
        // On failure the view shows its empty error view, called with an empty text and 1,
        // followed by the throwable's message.
        view.showEmptyErrorView("", "1");
        view.showMessage(throwable.getMessage() + "");
    }

    private void onTagsLoaded(List list) throws Exception {
        // Hides the loading dialog before the raw tag list is passed on unchanged.
        view.hideLoadingDialog();
        view.configBookTags(list);
    }
}
