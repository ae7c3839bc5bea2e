/*
 * Fetches the list of withdrawal ways from the service and publishes it through the withdrawWays
 * LiveData. loadWithdrawWays starts the request. onWithdrawWaysResponse treats codes 0 and 200 as
 * success and toasts the server message for any other code. A failed request is logged and shows a
 * network-check toast.
 */
package com.teltavik.manga.page.newauthor.mvp;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;

import com.teltavik.common.utils.ToastUtils;
import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.LogUtils;
import app.author.mvp.NoopCallback;

import java.util.List;

public class AddBindWayPresenter extends BasePresenterImp<NoopCallback> implements DisposableView {

    public MutableLiveData<List<WithdrawWayInfo>> withdrawWays = new MutableLiveData<>();

    public AddBindWayPresenter(NoopCallback view) {
        super(view);
    }

    /**
     * On success the response data is cast to a list and set on the LiveData. Any other code
     * leaves withdrawWays unchanged, so observers receive no new value.
     */
    private void onWithdrawWaysResponse(HttpResponse response) throws Exception {
        if (response.getCode() == 0 || response.getCode() == 200) {
            withdrawWays.setValue((List<WithdrawWayInfo>) response.getData());
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(response.getMsg());
        }
    }

    public void loadWithdrawWays() {
        ApiManager.getInstance().getService().getWithdrawWays()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> onWithdrawWaysResponse(response), throwable -> {
                    LogUtils.log(throwable.getMessage());
                    ToastUtils.show(R.string.app_please_check_network);
                });
    }

}
