/*
 * Screen for entering or editing a PayPal withdrawal account. Both text fields are checked on
 * every edit, and the result is pushed into the presenter's cardAdded value. An observer of that
 * value enables or disables the textTitle view, which acts as the submit button. Tapping it sends
 * the trimmed texts to the presenter: as a new account with type 2, or as a bind against the id of
 * a WithdrawWayInfo passed in under "data". The presenter answers through wayTypeResult, which
 * opens BindResultActivity, or through accountResult, which shows a toast; both reset the saved
 * cash-out selection to 0 and close the screen.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import app.common.Navigator;
import app.common.SpUtils;
import app.databinding.ActivityAddPaypalBinding;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;
import com.teltavik.manga.page.newauthor.mvp.AddCardPresenter;
import app.author.mvp.AuthorBaseCallback;

public class AddPayPalActivity extends BaseMvpActivity<AddCardPresenter> implements AuthorBaseCallback {

    public ActivityAddPaypalBinding binding;
    /**
     * Non-null only when the launching intent carried a "data" parcelable; onBindClick uses it to
     * choose between updateAccount and bindAccount.
     */
    public WithdrawWayInfo withdrawWayInfo;

    @Override
    public void initLayout() {
        binding = ActivityAddPaypalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Checks run in order and stop at the first failure, so one call reveals at most one label:
     * editAccount must be non-blank after trim, then editName must be non-blank, then editName
     * must pass RegexUtils.isEmail. For example, with editAccount filled and editName set to
     * "abc", labelName shows the email-format message and false is pushed.
     */
    public final void validateInput() {
        if (binding.editAccount.getText() == null
                || binding.editAccount.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            binding.labelAccount.setVisibility(View.VISIBLE);
            return;
        }

        if (binding.editName.getText() == null
                || binding.editName.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            binding.labelName.setVisibility(View.VISIBLE);
            return;
        }

        if (!com.blankj.utilcode.util.RegexUtils.isEmail(binding.editName.getText().toString().trim())) {
            mPresenter.cardAdded.setValue(false);
            binding.labelName.setVisibility(View.VISIBLE);
            binding.labelName.setText(getString(R.string.email_format_error));
            return;
        }

        // Reached only when all three checks pass; both labels are hidden and true is pushed,
        // which enables the submit view through setSubmitEnabled.
        binding.labelAccount.setVisibility(View.GONE);
        binding.labelName.setVisibility(View.GONE);
        mPresenter.cardAdded.setValue(true);
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        // Runs on each change in either field and re-checks both fields, not only the one being
        // edited.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validateInput();
        }
    };

    @Override
    public AddCardPresenter createPresenter() {
        return new AddCardPresenter(this);
    }

    /**
     * Observer of cardAdded; a disabled view ignores taps, so onBindClick runs only after
     * validateInput has pushed true.
     */
    private void setSubmitEnabled(Boolean enable) {
        binding.textTitle.setEnabled(enable);
        if (enable) {
            binding.textTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        } else {
            binding.textTitle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white_20));
        }
    }

    /**
     * Observer of wayTypeResult: resets the stored cash-out position to 0, then passes the
     * received type and the trimmed editName text as "account" to BindResultActivity, and finishes
     * this form.
     */
    private void goToBindResult(Integer wayType) {
        SpUtils.put("cash_out_select_position", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("wayType", wayType);
        bundle.putString("account", binding.editName.getText().toString().trim());
        Navigator.launch(this, BindResultActivity.class, bundle);
        finish();
    }

    /**
     * Observer of accountResult; the Boolean value is not read, so any emission is treated as
     * success.
     */
    private void onSubmitSuccess(Boolean aBoolean) {
        ToastUtils.show("success");
        SpUtils.put("cash_out_select_position", 0);
        finish();
    }

    public final void initData() {
        mPresenter.cardAdded.observe(this, this::setSubmitEnabled);
        mPresenter.wayTypeResult.observe(this, this::goToBindResult);
        mPresenter.accountResult.observe(this, this::onSubmitSuccess);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * With no WithdrawWayInfo, the texts go to updateAccount with type 2; with one, they go to
     * bindAccount together with its id. editName's text is the first argument in both calls.
     */
    private void onBindClick(View v) {
        if (withdrawWayInfo == null) {
            mPresenter.updateAccount(binding.editName.getText().toString().trim(), binding.editAccount.getText().toString().trim(), 2);
        } else {
            mPresenter.bindAccount(binding.editName.getText().toString().trim(), binding.editAccount.getText().toString().trim(), withdrawWayInfo.getId());
        }

    }

    public final void initView() {
        // getExtras() is dereferenced directly, so this screen expects to be launched with an
        // extras bundle; only the "data" entry inside it may be absent.
        withdrawWayInfo = (WithdrawWayInfo) getIntent().getExtras().getParcelable("data");

        // The fields are prefilled before the text watchers are attached, so setText does not
        // trigger validation; validateInput is called here by hand to set the first button state.
        if (withdrawWayInfo != null) {
            binding.editAccount.setText(withdrawWayInfo.getAccountName());
            binding.editName.setText(withdrawWayInfo.getAccount());
            validateInput();
            binding.textSubmit.setText("Edit Paypal");
            binding.textTitle.setText("Bind Now");
        }

        binding.imageBack.setOnClickListener(this::onBackClick);
        binding.editAccount.addTextChangedListener(textWatcher);
        binding.editName.addTextChangedListener(textWatcher);
        binding.textTitle.setOnClickListener(this::onBindClick);
    }

    private void onHideKeyboardClick(View v) {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void initViews() {
        // initView must run before initData: it loads withdrawWayInfo and sets cardAdded, and
        // initData then attaches the observers for the presenter's values.
        binding.getRoot().setOnClickListener(this::onHideKeyboardClick);
        initView();
        initData();
    }
}
