/*
 * Lets the user withdraw a balance. The screen prefills the amount passed in the launching intent,
 * reloads withdrawal ways from the presenter on every resume, and shows either that list or a
 * prompt to add one. The amount watcher and the list callback both call updateSubmitState, which
 * pushes into submitEnabledLiveData; an observer on it enables or disables the submit button. The
 * chosen way's index is kept in SpUtils under "cash_out_select_position" and reset to 0 on
 * creation, so reloads keep the user's pick. Submitting posts the amount and way id, then opens
 * the result screen and finishes.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.KeyboardUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.WithdrawResultInfo;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;
import com.teltavik.manga.page.newauthor.mvp.CashOutPresenter;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;

import com.teltavik.common.utils.ToastUtils;
import app.mvp.ErrorViewHelper;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.LogUtils;
import app.common.Navigator;
import app.common.SpUtils;
import app.databinding.ActivityCashoutBinding;
import app.author.mvp.PlaceholderPresenter;
import app.author.list.WithdrawWayAdapter2;
import app.util.ext.RecyclerViewExtKt;

import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class CashOutActivity extends BaseMvpActivity<CashOutPresenter> implements PlaceholderPresenter {
    public ActivityCashoutBinding binding;
    public WithdrawWayAdapter2 adapter;
    /**
     * Holds the withdraw request started in onSubmitClick so onDestroy can dispose it; each submit
     * overwrites it.
     */
    public Disposable disposable;
    /**
     * Starts false, so the button stays disabled until updateSubmitState finds a valid amount and
     * a visible way list.
     */
    public MutableLiveData<Boolean> submitEnabledLiveData = new MutableLiveData<>(false);

    @Override
    public void initLayout() {
        binding = ActivityCashoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Recomputes the button state from the current input, the stored limit and the list
     * visibility; empty or blank input always gives false.
     */
    public final void updateSubmitState() {
        if (binding.amountInput.getText() == null || binding.amountInput.getText().toString().trim().isEmpty()) {
            submitEnabledLiveData.setValue(false);
            return;
        }
        double amount = new BigDecimal(binding.amountInput.getText().toString().trim()).doubleValue();
        // Read on every call, with 50 as the fallback when nothing is stored.
        int limit = SpUtils.getInt("withdrawalLimit", 50);
        // The list is VISIBLE only after onWithdrawWaysLoaded got a non-empty list, so a way must
        // exist. With the default limit 50, "49.99" gives false and "50" gives true once ways are
        // shown.
        if (amount >= limit && binding.recyclerView.getVisibility() == View.VISIBLE) {
            submitEnabledLiveData.setValue(true);
        } else {
            submitEnabledLiveData.setValue(false);
        }
    }

    @Override
    public CashOutPresenter createPresenter() {
        return new CashOutPresenter(this);
    }

    public final void initData() {
        // Both observers follow this activity's lifecycle: the ways list drives visibility and
        // selection, and the boolean drives the button.
        mPresenter.withdrawWays.observe(this, this::onWithdrawWaysLoaded);
        submitEnabledLiveData.observe(this, this::setSubmitEnabled);
    }

    public final void initView() {
        binding.getRoot().setOnClickListener(this::hideKeyboard);
        // A missing extra gives 0; 123.456 shows as "123.46" in the input and "$ 123.46" as the
        // balance. The watcher is attached later, so this prefill is not run through the decimal
        // rules or updateSubmitState.
        double balanceAmount = getIntent().getDoubleExtra("amount", 0);
        binding.amountInput.setText(String.format(Locale.ENGLISH, "%.2f", balanceAmount));
        binding.cashoutBalance.setText(String.format(Locale.ENGLISH, "%s %.2f", "$", balanceAmount));
        int limit = SpUtils.getInt("withdrawalLimit", 50);
        binding.minCashoutBalance.setText(String.format(Locale.ENGLISH, "$%d", limit));
        adapter = new WithdrawWayAdapter2();
        adapter.setOnItemClickListener(this::onWithdrawWaySelected);
        RecyclerViewExtKt.setupRecyclerView(binding.recyclerView, adapter, 16, R.color.transparent, true, true, false, false);
        binding.backIcon.setOnClickListener(this::onBackClick);
        // The lambda captures the limit read here, so the dialog shows the value from screen
        // creation.
        binding.needToKnowButton.setOnClickListener(view -> onNeedToKnowClick(limit, view));
        // The edit button and the empty-state layout open the same screen; coming back runs
        // onResume, which reloads the list.
        binding.editButton.setOnClickListener(this::onBindWayClick);
        binding.bindLayout.setOnClickListener(this::onAddWayClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // Keeps at most two decimal places and normalises leading "." and "0" input
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            public int decimalLimit = 2;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Step 1: more than two digits after the point are cut, so "12.345" (6-1-2=3
                // decimals) becomes "12.34". setText re-enters this watcher, and s is reassigned
                // so later checks see the cut value.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalLimit) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalLimit + 1);
                        binding.amountInput.setText(s);
                        binding.amountInput.setSelection(s.length());
                    }
                }
                // Step 2: a lone "." becomes "0." with the caret after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.amountInput.setText(s);
                    binding.amountInput.setSelection(2);
                }

                // Step 3: a leading zero not followed by a point, such as "05", is cut back to
                // "0". The early return skips updateSubmitState because the nested setText pass
                // already ran it for "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.amountInput.setText(s.subSequence(0, 1));
                        binding.amountInput.setSelection(1);
                        return;
                    }
                }
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initViews() {
        // initView must come first because it creates the adapter that the ways observer fills.
        initView();
        initData();
        // Reset on each creation, so a new visit starts on the first way.
        SpUtils.put("cash_out_select_position", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so ways added in AddBindWayActivity show up without
        // a restart.
        mPresenter.loadWithdrawWays();
    }

    private void onWithdrawWaysLoaded(List list) {
        // With no ways, the list and edit button are hidden and only the add prompt shows, which
        // also keeps submit disabled.
        if (list.isEmpty()) {
            binding.editButton.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.bindLayout.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.bindLayout.setVisibility(View.GONE);
            binding.editButton.setVisibility(View.VISIBLE);

            // A stored index past the end falls back to item 0; a stored 3 with two ways selects
            // the first.
            int sel = SpUtils.getInt("cash_out_select_position", 0);
            if (sel >= 0 && sel < list.size()) {
                ((WithdrawWayInfo) list.get(sel)).setSelected(true);
            } else {
                ((WithdrawWayInfo) list.get(0)).setSelected(true);
            }
            adapter.setNewInstance(list);
        }
        // List visibility just changed, and it is one input of the submit state.
        updateSubmitState();
    }

    private void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(binding.amountInput);
    }

    private void onWithdrawWaySelected(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
        // Tapping the selected row does nothing. Otherwise the old row is cleared and the new one
        // set, each rebound with the "checked" payload, and the index is stored so the next reload
        // reselects it.
        if (adapter.selectedPosition != position) {
            ((WithdrawWayInfo) adapter.getData().get(adapter.selectedPosition)).setSelected(false);
            adapter.notifyItemChanged(adapter.selectedPosition, "checked");
            adapter.selectedPosition = position;
            ((WithdrawWayInfo) adapter.getData().get(adapter.selectedPosition)).setSelected(true);
            adapter.notifyItemChanged(adapter.selectedPosition, "checked");
            SpUtils.put("cash_out_select_position", position);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onNeedToKnowClick(int limit, View view) {
        BookGlossaryDialog dialog = BookGlossaryDialog.newInstance(
                "Things You Need to Know",
                getResources().getString(R.string.cashout_need_to_know_tips, limit)
        );
        dialog.showSafely(getSupportFragmentManager());
        dialog.alignGlossaryText();
    }

    private void onBindWayClick(View view) {
        Navigator.start(CashOutActivity.this, AddBindWayActivity.class);
    }

    private void onAddWayClick(View view) {
        Navigator.start(CashOutActivity.this, AddBindWayActivity.class);
    }

    private void onSubmitClick(View view) {
        // Reachable only while the button is enabled, which needs non-empty input at or above the
        // limit and a visible way list.
        double amount = new BigDecimal(binding.amountInput.getText().toString().trim()).doubleValue();
        JsonObject params = new JsonObject();
        params.addProperty("income", amount);
        params.addProperty("wayId", ((WithdrawWayInfo) adapter.getData().get(adapter.selectedPosition)).getId());
        DialogTopUpView.getInstance().showLoadingDialog("");
        // On failure the loading dialog closes, and the throwable's message is logged and shown as
        // a toast; the screen stays open for another try.
        disposable = ApiManager.getInstance().getService().withdraw(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::onWithdrawSuccess,
                        throwable -> {
                            DialogTopUpView.getInstance().hideLoadingDialog();
                            LogUtils.log("throwable::" + throwable.getMessage());
                            ToastUtils.show(throwable.getMessage());
                        });
    }

    /**
     * Passes the result on as the "data" parcelable and finishes, so going back from the result
     * screen does not return here.
     */
    private void onWithdrawSuccess(WithdrawResultInfo info) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", info);
        Navigator.launch(CashOutActivity.this, WithdrawResultActivity.class, bundle);
        finish();
    }

    private void setSubmitEnabled(Boolean enabled) {
        // The disabled state also dims the label to white_20.
        if (enabled) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white_20));
        }
    }

    /**
     * The remaining overrides route the view callbacks to ErrorViewHelper. The loading pair maps
     * to showing the no-network view and to removing the error view.
     */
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
    public void showMessage(String message, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, code);
    }
}
