/*
 * Edits and saves one author chapter, with a single chapter object as the shared state.
 * loadChapter keeps the local placeholder for a new chapter, or replaces it with the server copy.
 * The submit, draft and modified methods then write title, content and a state code into that
 * object before saveChapter sends it to editChapter. updateChapter sends the chapter to
 * deleteChapter only once its state is already 5. Both successful writes post the same
 * chapter-modify event.
 */
package com.teltavik.manga.page.author.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import api.service.ApiManager;
import com.teltavik.manga.base.network.scheduler.SchedulerTransformer;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import com.teltavik.manga.page.author.contract.AddChapterPresenterContract;
import com.teltavik.manga.page.author.contract.AddChapterViewContract;
import com.teltavik.manga.page.author.model.bean.BookChapterBean;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AddChapterPresenterImpl extends BasePresenterImp<AddChapterViewContract> implements AddChapterPresenterContract {
    public BookChapterBean chapter;

    public AddChapterPresenterImpl(AddChapterViewContract view) {
        super(view);
        // Placeholder used when no chapter id is given. The ids and index are -1, the state is 1,
        // and the title and content are empty.
        chapter = new BookChapterBean(-1, -1, -1, 1, "", "");
    }

    @Override
    public void loadChapter(int bookId, int chapterId) {
        // If either id is -1, the network is skipped. The given ids are copied into the
        // placeholder so that a later save carries them.
        if (bookId == -1 || chapterId == -1) {
            chapter.bookId = bookId;
            chapter.id = chapterId;
            //新增作品,配置默认信息
            view.configChapterContent(chapter);
            return;
        }
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getAuthorChapter(bookId, chapterId)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onChapterLoaded, throwable -> ToastUtils.show(throwable.getMessage() + ""));
        disposables.add(disposable);
    }

    private void onChapterLoaded(BookChapterBean bookChapterBean) throws Exception {
        // Replacing the field means later saves and updates send the server's copy, edited in
        // place.
        this.chapter = bookChapterBean;
        view.configChapterContent(bookChapterBean);
    }

    @Override
    public void submitChapter(String title, String content) {
        chapter.title = title;
        chapter.content = content;
        // 1: under review
        chapter.state = 1;
        saveChapter();
    }

    @Override
    public void saveDraft(String title, String content) {
        chapter.title = title;
        chapter.content = content;
        // State 4 is the code saveDraft stores, and BookChapterBean.getState gives no label for
        // it.
        chapter.state = 4;
        saveChapter();
    }

    public void saveModified(String title, String content) {
        chapter.title = title;
        chapter.content = content;
        chapter.state = 5;
        saveChapter();
    }

    @Override
    public BookChapterBean getChapter() {
        return chapter;
    }

    @Override
    public void updateChapter(String title, String content) {
        // A chapter not yet in state 5 is first saved through saveModified, which sets state 5 and
        // calls editChapter. Only a chapter already in state 5 goes on to deleteChapter below, and
        // that request runs without the loading dialog.
        if (chapter.state != 5) {
            saveModified(title, content);
            return;
        }
        chapter.title = title;
        chapter.content = content;
        JsonObject body = new JsonParser().parse(new Gson().toJson(chapter)).getAsJsonObject();
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .deleteChapter(body)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onDeleteResult, throwable -> ToastUtils.show(throwable.getMessage() + ""));
        disposables.add(disposable);
    }

    private void onDeleteResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            view.deleteSuccess();
            EventBus.getDefault().post("AuthorEvent.EVENT_CHAPTER_MODIFY");
        }
    }

    /**
     * Shows the loading dialog, then posts every field of chapter, serialized by Gson, to
     * editChapter. Both the result handler and the error handler hide the dialog again.
     */
    public final void saveChapter() {
        view.showLoadingDialog();
        JsonObject body = new JsonParser().parse(new Gson().toJson(chapter)).getAsJsonObject();
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .editChapter(body)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onSaveResult, this::onSaveError);
        disposables.add(disposable);
    }

    private void onSaveError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        ToastUtils.show(throwable.getMessage() + "");
    }

    private void onSaveResult(Boolean aBoolean) throws Exception {
        view.hideLoadingDialog();
        // A false result hides the dialog but shows no message, and skips both the event and
        // saveSuccess.
        if (aBoolean) {
            EventBus.getDefault().post("AuthorEvent.EVENT_CHAPTER_MODIFY");
            view.saveSuccess();
        }
    }

}
