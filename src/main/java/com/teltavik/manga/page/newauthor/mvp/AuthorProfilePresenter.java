/*
 * Loads the author profile and the author's income for an IncomeView. The profile request starts
 * from the constructor through onSaveStart, and a loaded profile is saved to AuthorProfileStore
 * before it is shown. onSaveEnd fetches income separately and passes it to showIncome. Both
 * requests are kept in disposables, and failures are logged and shown through view.showMessage.
 */
package com.teltavik.manga.page.newauthor.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.newauthor.bean.IncomeInfo;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import app.author.mvp.AuthorSaveView;
import app.author.mvp.IncomeView;
import app.author.data.AuthorProfileStore;

import io.reactivex.disposables.Disposable;

public class AuthorProfilePresenter extends BasePresenterImp<IncomeView> implements AuthorSaveView {

    public AuthorProfilePresenter(IncomeView view) {
        super(view);
        // Starts the profile request during construction, so the view must already be set by super
        // before this line.
        onSaveStart();
    }

    private void onIncomeLoaded(IncomeInfo incomeInfo) throws Exception {
        view.showIncome(incomeInfo);
    }

    private void onIncomeError(Throwable throwable) throws Exception {
        LogUtils.log(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    private void onProfileLoaded(AuthorProfile profile) throws Exception {
        // Storing first means AuthorProfileStore holds the new profile by the time
        // setAuthorProfile runs.
        AuthorProfileStore.getInstance().saveAuthorProfile(profile);
        view.setAuthorProfile(profile);
    }

    private void onProfileError(Throwable throwable) throws Exception {
        LogUtils.log(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    @Override
    public void onSaveStart() {
        final Disposable disposable = ApiManager.getInstance().getService().getAuthorProfile()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(profile -> onProfileLoaded(profile), error -> onProfileError(error));
        disposables.add(disposable);
    }

    @Override
    public void onSaveEnd() {
        // Income is not requested by the constructor; it is fetched only when onSaveEnd is called.
        Disposable disposable = ApiManager.getInstance().getService().getIncomeInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(incomeInfo -> onIncomeLoaded(incomeInfo), error -> onIncomeError(error));
        disposables.add(disposable);
    }
}
