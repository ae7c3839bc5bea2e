/*
 * Lists the user's withdrawal ways and routes taps to the matching add or edit screen. onResume
 * asks the presenter to reload, and the withdrawWays LiveData feeds updateWayList. updateWayList
 * pads the list with not-added entries for missing types before handing it to the adapter. Taps on
 * added entries pass the entry under "data" so the target opens it for editing. Placeholders and
 * the adapter's type listener launch with an empty Bundle, which AddBankAccountActivity treats as
 * add mode.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;
import com.teltavik.manga.page.newauthor.mvp.AddBindWayPresenter;

import app.mvp.ErrorViewHelper;
import app.common.Navigator;
import app.databinding.AddBindWayBaseBinding;
import app.author.list.WithdrawWayAdapter;
import app.author.mvp.NoopCallback;
import app.util.ext.RecyclerViewExtKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

// 绑定支付方式入口
public class AddBindWayActivity extends BaseMvpActivity<AddBindWayPresenter> implements NoopCallback {
    public AddBindWayBaseBinding binding;
    /**
     * Created in initView, which initViews runs before initData, so updateWayList never meets a
     * null adapter.
     */
    public WithdrawWayAdapter wayAdapter;
    @Override
    public void initLayout() {
        binding = AddBindWayBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public AddBindWayPresenter createPresenter() {
        return new AddBindWayPresenter(this);
    }

    @Override
    public void initViews() {
        initView();
        initData();
    }


    public final void initData() {
        mPresenter.withdrawWays.observe(this, wayList -> updateWayList(wayList));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from an add or edit screen.
        mPresenter.loadWithdrawWays();
    }

    private void updateWayList(List<WithdrawWayInfo> wayList) {
        // Copies the emitted list so the padding below does not alter the list held by the
        // presenter.
        List<WithdrawWayInfo> list = new ArrayList<>(wayList);
        // way types: 1 Payoneer, 2 PayPal, 3 bank account
        if (list.size() < 3) {
            if (!list.contains(new WithdrawWayInfo(1))) {
                WithdrawWayInfo payonner = new WithdrawWayInfo(false, 1);
                list.add(payonner);
            }
            if (!list.contains(new WithdrawWayInfo(2))) {
                WithdrawWayInfo paypal = new WithdrawWayInfo(false, 2);
                list.add(paypal);
            }
            if (!list.contains(new WithdrawWayInfo(3))) {
                WithdrawWayInfo bank = new WithdrawWayInfo(false, 3);
                list.add(bank);
            }
        }
        wayAdapter.setNewInstance(list);
    }


    public final void initView() {
        wayAdapter = new WithdrawWayAdapter();
        wayAdapter.setOnItemClickListener((adapter, view, position) -> onWayItemClick(adapter, view, position));
        wayAdapter.setListener(wayType -> onWayTypeSelected(wayType));
        RecyclerViewExtKt.setupRecyclerView(binding.recycler, wayAdapter, 13.0F, R.color.transparent, true, true, false, false);
        binding.backImage.setOnClickListener(v -> onBackClick(v));
    }

    private void onWayItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Placeholder items (not added) open the target in add mode.
        WithdrawWayInfo wayInfo = wayAdapter.getData().get(position);
        if (!wayInfo.isAdded()) {
            onWayTypeSelected(wayInfo.getWayType());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", wayInfo);
        // A way type other than 1, 2 or 3 matches no case and opens nothing.
        switch (wayInfo.getWayType()) {
            case 3:
                Navigator.launch(this, AddBankAccountActivity.class, bundle);
                break;
            case 2:
                Navigator.launch(this, AddPayPalActivity.class, bundle);
                break;
            case 1:
                Navigator.launch(this, AddPayonnerActivity.class, bundle);
                break;
        }
    }

    /**
     * The empty Bundle carries no "data" parcelable, so the target starts with a null way and adds
     * rather than updates.
     */
    private void onWayTypeSelected(int wayType) {
        switch (wayType) {
            case 3:
                Navigator.launch(this, AddBankAccountActivity.class, new Bundle());
                break;
            case 2:
                Navigator.launch(this, AddPayPalActivity.class, new Bundle());
                break;
            case 1:
                Navigator.launch(this, AddPayonnerActivity.class, new Bundle());
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String title, String message) {
        ErrorViewHelper.showErrorView(this, title, message);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int resId) {
        ErrorViewHelper.showErrorCode(this, resId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int type) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }
}
