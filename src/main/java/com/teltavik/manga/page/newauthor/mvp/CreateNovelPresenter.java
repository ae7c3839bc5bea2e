/*
 * Backs a screen that creates or edits a novel. The caller fills tags, category, contest and
 * selectedCoverTemp, while uploadCover sets coverUrl and loadCoverTempList sets randomCover.
 * createNovel and updateNovel read these fields to build a JSON body. Results go out through the
 * LiveData fields, or as a message through the view on failure. The create, update and upload
 * handlers hide the shared loading dialog, which these methods never open themselves.
 */
package com.teltavik.manga.page.newauthor.mvp;

import android.util.Log;
import android.util.Pair;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.AuthorBaseCallback;
import app.author.mvp.AuthorBaseView;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.h5.bean.FilePathBean;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;
import com.teltavik.manga.page.newauthor.bean.BookCategoryInfo;
import com.teltavik.manga.page.newauthor.bean.CoverTempInfo;
import com.teltavik.manga.page.newauthor.bean.WriteContestInfo;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltavik.common.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateNovelPresenter extends BasePresenterImp<AuthorBaseCallback> implements AuthorBaseView {
    /**
     * Must be non-null before createNovel or updateNovel, which add each tag id to tagIds in list
     * order.
     */
    public ArrayList<AuthorBookTag> tags;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Must be set before createNovel or updateNovel, because its cid is read without a null check.
     */
    public BookCategoryInfo.CategoryBean category;
    /**
     * Sent as cover, and overwritten with the full path returned by each successful upload.
     */
    public String coverUrl;
    public CoverTempInfo selectedCoverTemp;
    /**
     * Holds the first element of the last non-empty template list after shuffling; it is left
     * unchanged when the list is empty.
     */
    public CoverTempInfo randomCover;
    /**
     * When set, createNovel sends its mark as activityMark; updateNovel does not read it.
     */
    public WriteContestInfo contest;

    public CreateNovelPresenter(AuthorBaseCallback authorBaseView) {
        super(authorBaseView);
    }

    /**
     * Filled by loadCategoryInfo without notifying anyone, so readers must allow for null before
     * that load succeeds.
     */
    public BookCategoryInfo categoryInfo;
    public List<BookCategoryInfo.CategoryBean> categoryList = new ArrayList<>();

    public MutableLiveData<Integer> createResult = new MutableLiveData<>();
    public MutableLiveData<Object> updateResult = new MutableLiveData<>();
    /**
     * Carries the uploaded file info together with the uploadOnly flag that was passed to
     * uploadCover.
     */
    public MutableLiveData<Pair<FilePathBean, Boolean>> coverResult = new MutableLiveData<>();
    public MutableLiveData<List<CoverTempInfo>> coverTempsResult = new MutableLiveData<>();

    public void createNovel(String name, String email, String summary, int targetReader) {
        // The optional fields activityMark and coverTempId are added only when their source field
        // is set, and type is always the string "1".
        JsonObject requestParams = new JsonObject();
        // 活动标记
        if (contest != null) {
            requestParams.addProperty("activityMark", contest.getMark());
        }
        // 书名
        requestParams.addProperty("bookName", name);
        // 分类id
        requestParams.addProperty("cid", category.getCid());
        // 图片url
        requestParams.addProperty("cover", coverUrl);
        // 模版封面id
        if (selectedCoverTemp != null) {
            requestParams.addProperty("coverTempId", selectedCoverTemp.getId());
        }
        // 邮箱
        requestParams.addProperty("email", email);
        // 简介
        requestParams.addProperty("summary", summary);
        // 书籍标签
        JsonArray tagArray = new JsonArray();
        for (AuthorBookTag tag : tags) {
            tagArray.add(tag.getId());
        }
        requestParams.add("tagIds", tagArray);
        // 意愿读者
        requestParams.addProperty("targetReader", targetReader);
        // 书籍类型
        requestParams.addProperty("type", "1");
        Disposable disposable = ApiManager.getInstance().getService().createNovel(requestParams)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleCreateResult,
                        this::handleCreateError);
        disposables.add(disposable);
    }

    private void handleCreateError(Throwable throwable) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    /**
     * Hides the dialog and sets createResult to the Integer the server returned.
     */
    private void handleCreateResult(Integer bookId) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        createResult.setValue(bookId);
    }

    /**
     * Builds the same body as createNovel plus bookId, but without activityMark and type.
     */
    public void updateNovel(int bookId, String name, String email, String summary, int targetReader) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("bookId", bookId);
        requestParams.addProperty("bookName", name);
        requestParams.addProperty("cid", category.getCid());
        requestParams.addProperty("cover", coverUrl);
        if (selectedCoverTemp != null) {
            requestParams.addProperty("coverTempId", selectedCoverTemp.getId());
        }
        requestParams.addProperty("email", email);
        requestParams.addProperty("summary", summary);
        JsonArray tagArray = new JsonArray();
        for (AuthorBookTag tag : tags) {
            tagArray.add(tag.getId());
        }
        requestParams.add("tagIds", tagArray);
        requestParams.addProperty("targetReader", targetReader);
        Disposable disposable = ApiManager.getInstance().getService().updateNovel(requestParams)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleUpdateSuccess,
                        this::handleUpdateError);
        disposables.add(disposable);
    }

    /**
     * Posts the whole response object to updateResult, not just its data.
     */
    private void handleUpdateSuccess(HttpResponse httpResponse) throws Exception {
        LogUtils.e("更新书籍成功");
        DialogTopUpView.getInstance().hideLoadingDialog();
        updateResult.setValue(httpResponse);
    }

    private void handleUpdateError(Throwable throwable) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    /**
     * Sends the file as the "image" multipart part without compressing it first, unlike
     * ContractApplyPresenter.uploadImage.
     */
    public void uploadCover(File file, boolean uploadOnly) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        Disposable disposable = ApiManager.getInstance().getService().uploadImage(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(filePathBean -> handleCoverUploaded(uploadOnly, filePathBean), throwable -> {
                    // A failure toasts the message and hides the dialog, whatever uploadOnly was.
                    LogUtils.d("封面上传失败" + Log.getStackTraceString(throwable));
                    ToastUtils.show("" + throwable.getMessage());
                    DialogTopUpView.getInstance().hideLoadingDialog();
                });
        disposables.add(disposable);
    }

    /**
     * Stores the path before publishing, so observers of coverResult can already read coverUrl.
     * When uploadOnly is true, the loading dialog stays open.
     */
    private void handleCoverUploaded(boolean uploadOnly, FilePathBean filePathBean) throws Exception {
        LogUtils.d("封面上传成功");
        coverUrl = filePathBean.getFullPath();
        if (!uploadOnly) {
            DialogTopUpView.getInstance().hideLoadingDialog();
        }
        coverResult.setValue(new Pair<>(filePathBean, uploadOnly));
    }

    public void loadCoverTempList() {
        Disposable disposable = ApiManager.getInstance().getService().getCoverTempList()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleCoverTempList,
                        this::handleCoverTempError);
        disposables.add(disposable);
    }

    private void handleCoverTempList(List<CoverTempInfo> coverTempInfos) throws Exception {
        // The shuffle happens in place, so the posted list is in random order and its first item
        // is randomCover. For an empty list, randomCover keeps its earlier value and the empty
        // list is still posted.
        if (!coverTempInfos.isEmpty()) {
            Collections.shuffle(coverTempInfos);
            randomCover = coverTempInfos.get(0);
        }
        coverTempsResult.postValue(coverTempInfos);
    }

    /**
     * Template and category errors only log and show the message; the loading dialog is not
     * touched.
     */
    private void handleCoverTempError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    public void loadCategoryInfo() {
        Disposable disposable = ApiManager.getInstance().getService().getBookCategory()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::setCategoryInfo,
                        this::handleCategoryError);
        disposables.add(disposable);
    }

    private void setCategoryInfo(BookCategoryInfo categoryInfo) throws Exception {
        // Only stores the result; no LiveData or view callback is triggered.
        this.categoryInfo = categoryInfo;
    }

    private void handleCategoryError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

}
