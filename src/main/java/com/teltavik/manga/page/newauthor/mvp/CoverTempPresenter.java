/*
 * Loads the cover template list on each loadCoverTemps call and publishes it unchanged through the
 * coverTemps LiveData. A failure is logged and its message shown through the view.
 */
package com.teltavik.manga.page.newauthor.mvp;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.AuthorBaseCallback;
import app.author.mvp.AuthorBaseView;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.newauthor.bean.CoverTempInfo;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CoverTempPresenter extends BasePresenterImp<AuthorBaseCallback> implements AuthorBaseView {

    public CoverTempPresenter(AuthorBaseCallback authorBaseView) {
        super(authorBaseView);
    }

    /**
     * Has no value until the first successful load.
     */
    public MutableLiveData<List<CoverTempInfo>> coverTemps = new MutableLiveData<>();

    public void loadCoverTemps() {
        Disposable disposable = ApiManager.getInstance().getService().getCoverTempList()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleCoverTemps, this::handleCoverError);
        disposables.add(disposable);
    }

    private void handleCoverTemps(List<CoverTempInfo> coverTemps) throws Exception {
        // Uses postValue, so observers get the list on the main thread even if this runs on
        // another thread.
        this.coverTemps.postValue(coverTemps);
    }

    private void handleCoverError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }
}
