package com.teltavik.manga.page.newauthor.mvp;

import c.r.s_2;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;

import app.core.common.util.ToastUtils;
import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.LogUtils;
import app.author.mvp.NoopCallback;
import e.d.a.a.e0;

import java.util.List;

/**
 * Presenter that loads the available withdrawal ways and exposes the list through withdrawWays.
 */
public class AddBindWayPresenter extends BasePresenterImp<NoopCallback> implements DisposableView {

    public s_2<List<WithdrawWayInfo>> withdrawWays = new s_2<>();

    public AddBindWayPresenter(NoopCallback view) {
        super(view);
    }

    private void onWithdrawWaysResponse(HttpResponse response) throws Exception {
        // Both 0 and 200 count as success. Any other code shows the server message and leaves
        // withdrawWays as it was.
        if (response.getCode() == 0 || response.getCode() == 200) {
            withdrawWays.n((List<WithdrawWayInfo>) response.getData());
        } else {
            e0.s(response.getMessage());
        }
    }

    /**
     * A network failure only logs the raw message. The user sees the generic check-your-network
     * toast instead.
     */
    public void loadWithdrawWays() {
        ApiManager.getInstance().getService().getWithdrawWays()
                .f(SchedulerProvider.getInstance().applySchedulers())
                .B(response -> onWithdrawWaysResponse(response), throwable -> {
                    LogUtils.log(throwable.getMessage());
                    ToastUtils.showResource(R.string.app_please_check_network);
                });
    }

}
