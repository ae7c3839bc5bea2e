/*
 * Loads the list of writing contests and publishes it through the contestList LiveData after
 * appending a fixed "Not interested" choice. Failures are logged and shown as a message through
 * the view.
 */
package com.teltavik.manga.page.newauthor.mvp;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.AuthorBaseCallback;
import app.author.mvp.AuthorBaseView;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.newauthor.bean.WriteContestInfo;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ContestPresenter extends BasePresenterImp<AuthorBaseCallback> implements AuthorBaseView {

    public ContestPresenter(AuthorBaseCallback authorBaseView) {
        super(authorBaseView);
    }

    /**
     * Observed by the caller; it receives the server list with the extra entry placed last.
     */
    public MutableLiveData<List<WriteContestInfo>> contestList = new MutableLiveData<>();

    public void loadContests() {
        Disposable disposable = ApiManager.getInstance().getService().getContestList("1")
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleContestList, this::handleContestError);
        disposables.add(disposable);
    }

    private void handleContestList(List<WriteContestInfo> contests) throws Exception {
        // Appends in place to the list from the server, so that list must be mutable. The extra
        // entry carries -1 as its second value; for example, three contests arrive and four are
        // posted, with "Not interested" fourth.
        contests.add(new WriteContestInfo("Not interested", -1));
        contestList.postValue(contests);
    }

    private void handleContestError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }
}
