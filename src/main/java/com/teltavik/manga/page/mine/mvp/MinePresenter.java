/*
 * Feeds the profile screen with banners, an unread message count and account details.
 * hideLoadingView loads the banners and, for message categories 1 and 0, fetches messages newer
 * than each category's stored latest notify time. It saves any new messages locally and then
 * recounts. Each recount after a fetch covers every type from DeviceUtils.getMessageTypes, so
 * whichever finishes last sets the number shown. loadUserInfo saves the account, posts a sticky
 * event, and for authors also fetches a status that sets the view's author-pending flag.
 */
package com.teltavik.manga.page.mine.mvp;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.mine.bean.AccountBean;
import com.teltavik.manga.page.mine.bean.MessageBean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.teltavik.manga.base.db.MessageDbManager;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.SpUtils;
import app.common.DeviceUtils;
import core.shared.app.feature.mine.mvp.MineView;
import core.shared.app.feature.mine.mvp.MineBasePresenter;
import app.stub.Stub;
import core.shared.app.feature.mine.event.ErrorEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MinePresenter extends BasePresenterImp<MineView> implements MineBasePresenter {

    public MinePresenter(MineView view) {
        super(view);
    }
    /**
     * Receives the database count for the requested types and passes it to the view unchanged.
     */
    private void handleCount(Integer count) throws Exception {
        // 显示消息总数
        view.showUnreadCount(count);

    }
    private void handleVipStatus(Boolean rel) throws Exception {
        view.setAuthorPending(rel);

    }
    /**
     * 处理响应账户信息
     * @Params [rel] HttpResponse rel
     */
    private void handleAccountInfo(HttpResponse rel) throws Exception {
        // Only a zero code hides the loading dialog. A non-zero code posts a sticky network-error
        // ErrorEvent instead.
        if (rel.getCode() == 0) {
            view.hideLoadingDialog();
            if (rel.getData() == null) {
                return;
            }
            // The account is saved before the sticky Stub event is posted, so subscribers to that
            // event can read the saved account.
            SpUtils.saveAccount((AccountBean) rel.getData());
            EventBus.getDefault().postSticky(new Stub());

            // Only authors trigger the extra status request, whose Boolean result handleVipStatus
            // passes to setAuthorPending.
            if (((AccountBean) rel.getData()).isAuthor()) {
                getAuthorStatus();
            }
        } else {
            EventBus.getDefault().postSticky(new ErrorEvent(Utils.getApp().getString(R.string.txt_net_is_error), "1"));
        }
    }
    private void handleMessageList(final int type, final CommonBeanWrapper response) throws Exception {
        // When there are no new items, nothing is saved and the count is refreshed directly.
        if (response != null && CollectionUtils.isNotEmpty(response.items)) {
            saveMessageList(type, response.items);
        } else {
            countMessages(DeviceUtils.getMessageTypes(), false);
        }
    }
    private void handleMessagesSaved(final Boolean response) throws Exception {
        countMessages(DeviceUtils.getMessageTypes(), false);
    }
    /**
     * Save failures are shown as the exception message, and no recount follows.
     */
    private void handleMessageError(final Throwable error) throws Exception {
        LogUtils.e(error.getMessage());
        view.showMessage(error.getMessage());
    }
    /**
     * 处理获取到的列表数据
     * @Params [response] 列表数据
     */
    private void handleItems(final List response) throws Exception {
        // 调用View的方法，刷新UI
        ( view).showBanners(response);
    }

    /**
     * Starts the banner request and both unread fetches without waiting for one another. Account
     * details are loaded separately through loadUserInfo.
     */
    @Override
    public void hideLoadingView() {
        // 加载物品列表
        loadItemList();
        // 拉取类型1和类型0的最新消息
        loadUnreadCount(1);
        loadUnreadCount(0);
    }

    public void loadItemList() {
        Disposable disposable = ApiManager.getInstance().getService().getItemList()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleItems, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void loadUnreadCount(final int messageType) {
        // Defaults to 0 when the category has no stored time; saveMessageList writes the same key.
        long notify = SpUtils.getLong("latest_notify_time_" + messageType, 0);

        // Fetch errors are only logged, so the count is not refreshed when the request fails.
        Disposable disposable = ApiManager.getInstance().getService().getMessageList(messageType, notify, 100, 0)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(data -> handleMessageList(messageType,data), e -> LogUtils.e(e.getMessage()));

        disposables.add(disposable);
    }

    public final void saveMessageList(final int type, final List<MessageBean> messages) {
        for (MessageBean message : messages) {
            // Each message is stamped with its category before saving, so later counts and queries
            // by type find it.
            message.setPushMessageType(type);
        }

        Disposable disposable = Observable.<Boolean>create(emitter -> emitter.onNext(MessageDbManager.getInstance().saveMessages(messages)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMessagesSaved, this::handleMessageError);

        disposables.add(disposable);

        // Requires a non-empty list, which handleMessageList checks. The first item's notify time
        // is stored as the category's cursor right after the save is scheduled, not after it
        // succeeds.
        long maxTime = messages.get(0).getNotifyTime();
        SpUtils.put("latest_notify_time_" + type, maxTime);
    }

    @Override
    public void countMessages(final List<Integer> types, final boolean unread) {
        // fromCallable defers the database count until subscription, so it runs on the threads set
        // by applySchedulers.
        Disposable disposable = Observable.fromCallable(() -> MessageDbManager.getInstance().countMessages(types, unread))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleCount, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void loadUserInfo() {
        Disposable disposable = ApiManager.getInstance().getService().getAccountInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleAccountInfo, Throwable::printStackTrace);
        disposables.add(disposable);
    }
    /**
     * 获取作者状态，并交给视图显示
     */
    public void getAuthorStatus() {
        Disposable disposable = ApiManager.getInstance().getService().getVipStatus()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handleVipStatus, Throwable::printStackTrace);
        disposables.add(disposable);
    }
    @Override
    public void detachView() {
        super.detachView();
    }




}
