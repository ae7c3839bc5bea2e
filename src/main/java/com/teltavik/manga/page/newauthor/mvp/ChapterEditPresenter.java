/*
 * Drives a chapter editing screen: it loads one chapter of a book, saves or edits it with a
 * numeric state, publishes it, and counts the words of a text off the main thread. previewChapter
 * fetches the chapter by bookId and chapterId and stores it in currentChapter, and later requests
 * read the chapter id and index from it. publishChapter and updateTitle do nothing until that load
 * has succeeded. Each server request works with the shared loading dialog from DialogTopUpView,
 * reports results through the view callback and adds its subscription to disposables.
 */
package com.teltavik.manga.page.newauthor.mvp;

import android.util.Log;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.ChapterEditCallback;
import app.author.mvp.ChapterEditView;

import com.google.gson.JsonObject;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.newauthor.bean.WorkChapter;

import com.teltavik.common.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChapterEditPresenter extends BasePresenterImp<ChapterEditCallback> implements ChapterEditView {

    /**
     * Set once by the constructor; chapterId is read only by previewChapter, while bookId goes
     * into every server request.
     */
    public int chapterId = 0;
    public int bookId = 0;
    /**
     * Null until previewChapter's result arrives; while it is null, edits are sent without id and
     * index, and publishChapter and updateTitle return at once.
     */
    public WorkChapter.Item currentChapter;
    /**
     * Holds the latest word count job so that a new count can cancel one that is still running.
     */
    public Disposable wordCountDisposable;

    public ChapterEditPresenter(ChapterEditCallback chapterEditView, int chapterId, int bookId) {
        super(chapterEditView);
        this.chapterId = chapterId;
        this.bookId = bookId;
    }

    /**
     * Serves as the success handler of publishChapter; a false result is dropped without any
     * message to the user.
     */
    private void handleDeleteResult(Boolean data) throws Exception {
        if (data) {
            view.deleteChapterSuccess();
        }
    }
    @Override
    public void saveChapter(String title, String content) {
        // Save and content update both go through editChapter2 and differ only in the state value,
        // 4 here and 1 for updateContent; neither needs a loaded chapter.
        editChapter2(title, content, 4);
    }

    @Override
    public void updateContent(String title, String content) {
        editChapter2(title, content, 1);
    }


    @Override
    public void publishChapter() {
        if (currentChapter == null) {
            return;
        }
        // The publish body carries only the book id and the loaded chapter's id.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("bookId", bookId);
        requestParams.addProperty("id", currentChapter.getId());
        Disposable disposable = ApiManager.getInstance().getService().publish(requestParams)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleDeleteResult, throwable -> Log.getStackTraceString(throwable));
        disposables.add(disposable);
    }

    @Override
    public void updateTitle(String title, String content) {
        if (currentChapter == null) {
            return;
        }
        editChapter2(title, content, 5);
    }

    /**
     * Hides the loading dialog first, whatever the outcome. Codes 0 and 200 count as success, and
     * then only a true data flag calls chapterEditSuccess; any other code toasts the server
     * message.
     */
    private void handleEditResponse(HttpResponse httpResponse) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (httpResponse.getCode() == 0 || httpResponse.getCode() == 200) {
            Boolean data = (Boolean) httpResponse.getData();
            if (data) {
                view.chapterEditSuccess();
            }
        } else {
            ToastUtils.show(httpResponse.getMsg());
        }
    }

    public final void editChapter2(String title, String content, int state) {
        // The dialog shown here is hidden only by handleEditResponse or by the error handler, so
        // both paths must keep that call.
        DialogTopUpView.getInstance().showLoadingDialog("");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("bookId", bookId);
        requestParams.addProperty("content", content);
        requestParams.addProperty("title", title);
        requestParams.addProperty("state", state);
        // Without a loaded chapter the request carries no id and no index.
        if (currentChapter != null) {
            requestParams.addProperty("id", currentChapter.getId());
            requestParams.addProperty("index", currentChapter.getChapterIndex());
        }
        Disposable disposable = ApiManager.getInstance().getService().editChapter(requestParams)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleEditResponse, throwable -> DialogTopUpView.getInstance().hideLoadingDialog());
        disposables.add(disposable);
    }

    private void handleChapterLoaded(WorkChapter.Item item) throws Exception {
        // Stores the chapter before the view is told, so any request started from
        // onShowChapterContent already sees it.
        this.currentChapter = item;
        view.onShowChapterContent(item);
        DialogTopUpView.getInstance().hideLoadingDialog();
    }

    @Override
    public void deleteChapter(final String content) {
        // Disposes a count that is still running, so that only the count for the latest text
        // reaches onShowWords.
        if (wordCountDisposable != null && !wordCountDisposable.isDisposed()) {
            wordCountDisposable.dispose();
        }
        // Counts a word each time a space follows a non-space character, plus one when the text
        // does not end in a space. Only the space character separates words, so tabs and line
        // breaks do not. Example: "ab cd" adds 1 at index 2 and 1 for the final 'd', giving 2; "
        // ab " gives 1; empty text gives 0.
        wordCountDisposable = Single.create((SingleEmitter<Integer> e) -> {
            int count = 0;
            for (int i = 0; i < content.length(); i++) {
                if (String.valueOf(content.toCharArray()[i]).contains(" ")) {
                    if (i > 0 && !String.valueOf(content.toCharArray()[i - 1]).contains(" ")) {
                        count++;
                    }
                }
            }
            // the last word is not followed by a space
            if (content.length() > 0 && !String.valueOf(content.charAt(content.length() - 1)).contains(" ")) {
                count++;
            }
            e.onSuccess(count);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> this.handleWordCount(count), throwable -> {
                });

        disposables.add(wordCountDisposable);
    }

    private void handleWordCount(Integer wordCount) throws Exception {
        view.onShowWords(wordCount);
    }

    @Override
    public void previewChapter() {
        // This dialog is hidden by handleChapterLoaded on success or by the error handler on
        // failure.
        DialogTopUpView.getInstance().showLoadingDialog("");
        Disposable disposable = ApiManager.getInstance().getService().getChapter(bookId, chapterId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleChapterLoaded, throwable -> {
                    Log.getStackTraceString(throwable);
                    DialogTopUpView.getInstance().hideLoadingDialog();
                });
        disposables.add(disposable);
    }
}
