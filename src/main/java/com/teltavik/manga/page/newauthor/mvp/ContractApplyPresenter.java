/*
 * Submits a contract application and loads an existing one. submitContractApply runs
 * sendContractApply on an io thread. That method uploads the two identity card images and then
 * each credential image, replaces the local file paths in the ContractApplySend with the returned
 * URLs, and only then posts the application, with every call blocking until the server answers.
 * confirmContract fetches the saved application for contractId and hands it to the view. Both
 * paths show the shared loading dialog and hide it in their handlers.
 */
package com.teltavik.manga.page.newauthor.mvp;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;

import app.author.mvp.ContractApplyCallback;
import app.author.mvp.ContractApplyView;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.exception.ApiException;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.h5.bean.FilePathBean;
import com.teltavik.manga.page.newauthor.bean.ContractApplyInfo;
import com.teltavik.manga.page.newauthor.bean.ContractApplySend;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.teltavik.common.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

//合同申请表
public class ContractApplyPresenter extends BasePresenterImp<ContractApplyCallback> implements ContractApplyView {

    /**
     * Set by the constructor and used only by confirmContract.
     */
    public int contractId = 0;

    public ContractApplyPresenter(ContractApplyCallback contractApplyCallback, int cid) {
        super(contractApplyCallback);
        this.contractId = cid;
    }

    /**
     * Runs on the io scheduler, so the blocking uploads and the submit do not stall the main
     * thread; each path ends by calling onSuccess or onError on the emitter.
     */
    private void sendContractApply(ContractApplySend send, SingleEmitter<Boolean> e) throws Exception {
        try {
            //处理身份证照片
            uploadIdCards(send);
            // Identity cards are uploaded before credentials, and an upload failure throws before
            // the submit is sent.
            uploadCredentials(send);
            HttpResponse<Boolean> httpResponse = ApiManager.getInstance().getService().submitApply(send).blockingFirst();
            // Codes 0 and 200 with a true data flag succeed. A false flag or any other code
            // becomes an error carrying the server message, and only code 1002026 is wrapped as
            // ApiException, so that handleApplyError shows a tip dialog instead of a toast.
            if (httpResponse.getCode() == 0 || httpResponse.getCode() == 200) {
                if (httpResponse.getData()) {
                    e.onSuccess(httpResponse.getData());
                } else {
                    e.onError(new Throwable(httpResponse.getMsg()));
                }
            } else {
                if (httpResponse.getCode() == 1002026) {
                    e.onError(new ApiException(httpResponse.getCode(), httpResponse.getMsg()));
                } else {
                    e.onError(new Throwable(httpResponse.getMsg()));
                }
            }
        } catch (Exception exception) {
            // Upload and network exceptions are rewrapped as a plain Throwable with the same
            // message, so they end as a toast.
            e.onError(new Throwable(exception.getMessage()));
        }

    }

    public final void uploadCredentials(ContractApplySend send) throws Exception {
        List<String> cList = send.getCredentialsList();
        // Rebuilds the list in its original order, with each entry replaced by what uploadImage
        // returns. The 5 is only a starting capacity, not a limit, and entries that are not
        // existing files pass through unchanged.
        List<String> targetList = new ArrayList<>(5);
        for (String uri : cList) {
            String path = uploadImage(uri);
            targetList.add(path);
        }
        send.setCredentialsList(targetList);
    }

    public final void uploadIdCards(ContractApplySend send) throws Exception {
        // Both images are uploaded before either field is set, so if the reverse side fails, the
        // send object still holds both local paths.
        String front = uploadImage(send.getPositiveIdCard());
        String reverse = uploadImage(send.getReverseIdCard());
        send.setPositiveIdCard(front);
        send.setReverseIdCard(reverse);
    }

    /**
     * When isFileExists(uri) is false, the uri is returned unchanged and nothing is uploaded. Otherwise
     * the file is compressed with Luban, the first output is uploaded as the "image" part, and any
     * code other than 0 or 200 throws.
     */
    public final String uploadImage(String uri) throws Exception {
        if (!FileUtils.isFileExists(uri)) {
            return uri;
        }
        File file = FileUtils.getFileByPath(uri);
        // Luban compresses the file synchronously, using the top activity as context, and only the
        // first output file is uploaded.
        Luban.Builder builder = Luban.with(ActivityUtils.getTopActivity());
        builder.load(file);
        File compressedFile = builder.get().get(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", compressedFile.getName(), requestBody);
        HttpResponse<FilePathBean> httpResponse = ApiManager.getInstance().getService().uploadImage(body).blockingFirst();
        if (httpResponse.getCode() == 0 || httpResponse.getCode() == 200) {
            return httpResponse.getData().getFullPath();
        } else {
            throw new Exception("图片上传失败：" + compressedFile.getAbsolutePath());
        }
    }

    @Override
    public void submitContractApply(ContractApplySend send) {
        DialogTopUpView.getInstance().showLoadingDialog("");
        // Wrapping the blocking work in a Single moves it to an io thread and brings the result
        // back to the main thread for the handlers.
        Disposable disposable = Single.create((SingleEmitter<Boolean> e) -> sendContractApply(send, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> handleApplySuccess(o),
                        throwable -> handleApplyError(throwable));
        disposables.add(disposable);
    }

    /**
     * Hides the dialog first. An ApiException, which sendContractApply creates only for code
     * 1002026, goes to a tip dialog; every other error goes to a toast.
     */
    private void handleApplyError(Throwable throwable) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (throwable instanceof ApiException) {
            view.showTipDialog(throwable.getMessage());
        } else {
            ToastUtils.show(throwable.getMessage());
        }
    }

    private void handleApplySuccess(Boolean o) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        view.onSendSuccess();
    }

    @Override
    public void confirmContract() {
        DialogTopUpView.getInstance().showLoadingDialog("");
        // The error handler only hides the dialog and shows no message.
        Disposable disposable = ApiManager.getInstance().getService().getContractApplyInfo(contractId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleContractInfo, throwable -> DialogTopUpView.getInstance().hideLoadingDialog());
        disposables.add(disposable);
    }

    private void handleContractInfo(HttpResponse<ContractApplyInfo> httpResponse) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        // Any code other than 0 or 200 hides the dialog without telling the view.
        if (httpResponse.getCode() == 0 || httpResponse.getCode() == 200) {
            ContractApplyInfo applyInfo = httpResponse.getData();
            view.onShowContractApplyInfo(httpResponse.getData());
        }
    }

}
