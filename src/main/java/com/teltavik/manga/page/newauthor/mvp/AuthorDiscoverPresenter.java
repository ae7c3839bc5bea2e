/*
 * Loads the discover list from the service when onNoData is called and hands the list to the
 * CompetitionListView through onCompetitionList. The subscription is added to disposables. Results
 * pass through the scheduler and main-thread transformers before they reach the view.
 */
package com.teltavik.manga.page.newauthor.mvp;

import android.util.Log;

import com.teltavik.manga.base.mvp.BasePresenterImp;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.author.mvp.CompetitionListView;
import app.author.mvp.WorkCompetitionView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AuthorDiscoverPresenter extends BasePresenterImp<CompetitionListView> implements WorkCompetitionView {

    public AuthorDiscoverPresenter(CompetitionListView view) {
        super(view);
    }

    /**
     * The list is passed to the view as it arrives, with no filtering and no empty check.
     */
    private void onDiscoverLoaded(List data) throws Exception {
        view.onCompetitionList(data);
    }

    @Override
    public void onNoData() {
        Disposable disposable = ApiManager.getInstance().getService().getDiscoverList()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(data -> onDiscoverLoaded(data), throwable -> Log.getStackTraceString(throwable));
        disposables.add(disposable);
    }
}
