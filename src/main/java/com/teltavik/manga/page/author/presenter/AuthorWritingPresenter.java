package com.teltavik.manga.page.author.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.db.MessageDbManager;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import api.service.ApiManager;
import com.teltavik.manga.base.network.scheduler.SchedulerTransformer;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import com.blankj.utilcode.util.LogUtils;
import app.common.SpUtils;
import com.teltavik.manga.page.author.contract.AuthorWritingPresenterContract;
import com.teltavik.manga.page.author.contract.AuthorWritingViewContract;
import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.mine.bean.IncomeRule;
import com.teltavik.manga.page.mine.bean.MessageBean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the author's writing page. It covers income rules, profile, book list, verify
 * email and the unread count for pushType notifications.
 */
public class AuthorWritingPresenter extends BasePresenterImp<AuthorWritingViewContract> implements AuthorWritingPresenterContract {

    public int pushType;

    public AuthorWritingPresenter(AuthorWritingViewContract view, int pushType) {
        super(view);
        this.pushType = pushType;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        unsubscribe();
    }

    @Override
    public void start() {
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getIncomeRule()
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onIncomeRuleLoaded, this::onIncomeRuleError);
        disposables.add(disposable);
    }

    private void onIncomeRuleError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
    }

    private void onIncomeRuleLoaded(IncomeRule incomeRule) throws Exception {
        view.setIncomeRule(incomeRule.getItems());
    }

    /**
     * Returns a new list holding only type 2 on each call. It is used as the type filter for the
     * unread count.
     */
    public List<Integer> getDefaultTypes() {
        List<Integer> types = new ArrayList<>();
        types.add(2);
        return types;
    }

    @Override
    public void refresh() {
        // The key format matches AuthorInboxPresenter, so both presenters share one stored time
        // for the same pushType.
        long latestNotifyTime = SpUtils.getLong("latest_notify_time_" + pushType, 0L);
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getMessageList(pushType, latestNotifyTime, 100, 0)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onNotifyFetched, throwable -> LogUtils.e(throwable.getMessage()));
        disposables.add(disposable);
    }

    private void onNotifyFetched(CommonBeanWrapper wrapper) throws Exception {
        // With no new items, the count is reloaded with getDefaultTypes() and hasRead false.
        if (wrapper != null && CollectionUtils.isNotEmpty(wrapper.items)) {
            savePushMessages(wrapper.items);
        } else {
            loadNoReadCount(getDefaultTypes(), false);
        }
    }

    public final void savePushMessages(List<MessageBean> list) {
        for (MessageBean messageBean : list) {
            messageBean.setPushMessageType(pushType);
        }
        // A successful save triggers nothing further. Only a failure reaches the view.
        Disposable disposable = Observable.<Boolean>create(emitter -> emitter.onNext(MessageDbManager.getInstance().saveMessages(list).booleanValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
            }, this::onPushSaveError);
        disposables.add(disposable);
        //update latest notify time
        long latestNotifyTime = list.get(0).getNotifyTime();
        SpUtils.put("latest_notify_time_" + pushType, latestNotifyTime);
    }

    private void onPushSaveError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    @Override
    public void resume() {
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getAuthorProfile()
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onProfileLoaded, this::onProfileError);
        disposables.add(disposable);
    }

    private void onProfileError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    private void onProfileLoaded(AuthorProfile authorProfile) throws Exception {
        view.setAuthorProfile(authorProfile);
    }

    @Override
    public void loadBooks(int state, int page) {
        // state and page are passed to getAuthorBooks unchanged.
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getAuthorBooks(state, page)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onAuthorListLoaded, this::onAuthorListError);
        disposables.add(disposable);
    }

    private void onAuthorListError(Throwable throwable) throws Exception {
        // On failure the view shows the network error string as an empty error view, plus the
        // message.
        view.showEmptyErrorView(Utils.getApp()
                .getString(R.string.txt_net_is_error), "1");
        view.showMessage(throwable.getMessage());
    }

    private void onAuthorListLoaded(AuthorBook authorBook) throws Exception {
        view.setAuthorList(authorBook);
    }

    @Override
    public void verifyEmail() {
        Disposable disposable = ApiManager.getInstance()
                .getService().sendVerifyEmail()
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(success -> {
                    // The server returns a boolean. A false value shows "fail" here rather than
                    // taking the error path.
                    ToastUtils.show("Send verify email " + (success ? "success" : "fail"));
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage() + "");
                });
        disposables.add(disposable);
    }

    /**
     * Both arguments go straight to countMessages. onNotifyFetched passes getDefaultTypes() and
     * false.
     */
    public void loadNoReadCount(List<Integer> hasReadType, boolean hasRead) {
        Disposable disposable = Observable.fromCallable(() -> MessageDbManager.getInstance()
                .countMessages(hasReadType, hasRead))
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .subscribe(this::onNoReadCountLoaded, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void onNoReadCountLoaded(Integer result) throws Exception {
        view.refreshNoReadMessageCount(result);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }
}
