package com.teltavik.manga.page.newauthor.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.author.mvp.LoadingView;
import app.author.mvp.WorkListView;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.Collections;

/**
 * Pages through the author's works, pageSize at a time. offset counts the works already received.
 */
public class AuthorWritePresenter extends BasePresenterImp<WorkListView> implements LoadingView {

    public int pageSize = 10;
    public int offset = 0;

    public AuthorWritePresenter(WorkListView view) {
        super(view);
    }

    /**
     * The offset advances by what was actually returned, and a full page means more may follow.
     * Example: with pageSize 10, 10 items give offset 10 and hasMore; 4 more give 14 and no more.
     * When CollectionUtils.isNotEmpty rejects the list, offset stays and hasMore is false.
     */
    private void onWorksLoaded(AuthorWorks works) throws Exception {
        boolean hasMore = false;
        if (CollectionUtils.isNotEmpty(works.getItems())) {
            offset += works.getItems().size();
            if (works.getItems().size() >= pageSize) {
                hasMore = true;
            }
        }
        view.onWorkList(works.getItems(), hasMore);
    }

    private void onWorksError(Throwable throwable) throws Exception {
        view.onWorkList(Collections.emptyList(), false);
        view.showMessage(throwable.getMessage());
    }

    @Override
    public void setLoading(boolean loadMore) {
        // Any request that is not load-more restarts from offset 0.
        if (!loadMore) {
            offset = 0;
        }
        Disposable disposable = ApiManager.getInstance().getService().getAuthorWorks(pageSize, offset)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(works -> onWorksLoaded(works), throwable -> onWorksError(throwable));
        disposables.add(disposable);
    }
}
