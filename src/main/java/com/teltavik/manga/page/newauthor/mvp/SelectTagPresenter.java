/*
 * Fetches the book tag groups on each loadTags call and flattens them into rows: each group's
 * title row, then its tags. The request runs on the shared schedulers and is handled after the
 * main-thread step. Its subscription goes into disposables alongside the presenter's others. The
 * flat list is published whole through tagListData, while failures are only logged and shown.
 */
package com.teltavik.manga.page.newauthor.mvp;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.AuthorBaseCallback;
import app.author.mvp.AuthorBaseView;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;
import com.teltavik.manga.page.newauthor.bean.BeanWrapper;
import com.teltavik.manga.page.newauthor.bean.BookTagInfo;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the book tags, grouped, and publishes them through tagListData as one flat list for the
 * tag picker.
 */
public class SelectTagPresenter extends BasePresenterImp<AuthorBaseCallback> implements AuthorBaseView {

    public SelectTagPresenter(AuthorBaseCallback authorBaseView) {
        super(authorBaseView);
    }

    /**
     * Each group is a title row (item type 0) followed by its tags (item type 1).
     */
    public MutableLiveData<List<BeanWrapper<AuthorBookTag>>> tagListData = new MutableLiveData<>();

    public void loadTags() {
        Disposable disposable = ApiManager.getInstance().getService().getBookTags()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleTags, this::handleTagsError);
        // Adding the subscription to disposables ties the request's lifetime to that set.
        disposables.add(disposable);
    }

    private void handleTags(List<BookTagInfo> groups) throws Exception {
        // For example, group A with tags x and y, then group B with no tags, gives the rows
        // A-title, x, y, B-title.
        List<BeanWrapper<AuthorBookTag>> list = new ArrayList<>();
        for (BookTagInfo group : groups) {
            // The title row carries the group name as a tag with id -1, which the picker never
            // selects.
            list.add(new BeanWrapper<>(new AuthorBookTag(-1, group.getTagGroupName()), 0));
            // A group without tags still gets its title row.
            if (group.getTags() != null) {
                for (AuthorBookTag tag : group.getTags()) {
                    list.add(new BeanWrapper<>(tag, 1));
                }
            }
        }
        // setValue publishes the whole list at once; LiveData allows this call only on the main
        // thread.
        tagListData.setValue(list);
    }

    /**
     * The error message is logged and also shown through the view.
     */
    private void handleTagsError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }
}
