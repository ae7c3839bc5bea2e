/*
 * Serves one work's details screen through three requests keyed by bookId: deleting the work,
 * loading its details, and loading its chapter counts. The methods inherited from WorkEditView are
 * what start these requests. Every subscription goes into disposables, results go to the view, and
 * errors are logged and shown as messages. The two loads pass through MainThreadSchedulers before
 * their handlers run; the delete chain has no such step.
 */
package com.teltavik.manga.page.newauthor.mvp;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.WorkChapterCountView;
import app.author.mvp.WorkEditView;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;
import com.teltavik.manga.page.newauthor.bean.WorkChapterCount;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of one work's details page: the work itself, its chapter counts per tab, and deleting
 * the work. Every request uses the bookId given to the constructor.
 */
public class WorkDetailsPresenter extends BasePresenterImp<WorkChapterCountView> implements WorkEditView {

    /**
     * Public and not final; each request reads the current value when it starts.
     */
    public int bookId;

    public WorkDetailsPresenter(WorkChapterCountView view, int bookId) {
        super(view);
        this.bookId = bookId;
    }

    /**
     * Deletes the work. The loading dialog shown here is hidden by both handlers; only code 0 or
     * 200 reaches onDeleteSuccess.
     */
    @Override
    public void showLoading() {
        // Shown before the request starts, so either handler has a dialog to hide.
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().deleteWork(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleDeleteResult, this::handleDeleteError);
        disposables.add(disposable);
    }

    private void handleDeleteResult(HttpResponse response) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        // Both 0 and 200 count as success; any other code, such as 500, shows the response's
        // message instead.
        if (response.getCode() == 0 || response.getCode() == 200) {
            view.onDeleteSuccess();
        } else {
            view.showMessage(response.getMsg());
        }
    }

    private void handleDeleteError(Throwable throwable) throws Exception {
        // Hidden first so that a failure does not leave the dialog on screen.
        DialogTopUpView.getInstance().hideLoadingDialog();
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    /**
     * Reloads the work and its chapter counts; the screen calls this on every resume.
     */
    @Override
    public void hideLoading() {
        // The two loads run independently, so their results may reach the view in either order.
        onRetry();
        loadChapterCount();
    }

    /**
     * Reloads the work's details.
     */
    @Override
    public void onRetry() {
        // Each call starts a new request and does not cancel earlier ones, so quick repeats can
        // overlap.
        Disposable disposable = ApiManager.getInstance().getService().getWorkDetails(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleWorkDetails, this::handleLoadError);
        disposables.add(disposable);
    }

    public void loadChapterCount() {
        Disposable disposable = ApiManager.getInstance().getService().getWorkChapterCount(bookId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleChapterCount, this::handleLoadError);
        disposables.add(disposable);
    }

    private void handleWorkDetails(AuthorWorks.Item work) throws Exception {
        view.onWorkDetails(work);
    }

    private void handleChapterCount(WorkChapterCount count) throws Exception {
        view.onChapterCount(count);
    }

    /**
     * Shared by both loads, so the message does not say which of them failed.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }
}
