package com.teltavik.manga.page.newauthor.mvp;

import android.util.Log;

import com.teltavik.manga.base.mvp.BasePresenterImp;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.core.main.base.network.transformer.MainThreadSchedulers;
import app.author.mvp.CompetitionListView;
import app.author.mvp.WorkCompetitionView;

import f.a.x.b_2;

import java.util.List;

/**
 * Loads the discover list when onNoData is called and passes it to the view's onCompetitionList.
 */
public class AuthorDiscoverPresenter extends BasePresenterImp<CompetitionListView> implements WorkCompetitionView {

    public AuthorDiscoverPresenter(CompetitionListView view) {
        super(view);
    }

    private void onDiscoverLoaded(List data) throws Exception {
        view.onCompetitionList(data);
    }

    /**
     * A failure only produces a stack trace string. The view is not called on error.
     */
    @Override
    public void onNoData() {
        b_2 disposable = ApiManager.getInstance().getService().getDiscoverList()
                .f(SchedulerProvider.getInstance().applySchedulers())
                .f(MainThreadSchedulers.apply())
                .B(data -> onDiscoverLoaded(data), throwable -> Log.getStackTraceString(throwable));
        compositeDisposable.b(disposable);
    }
}
