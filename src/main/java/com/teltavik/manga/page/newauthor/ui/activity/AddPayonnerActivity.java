/*
 * Screen for entering or editing a Payoneer-style withdrawal account, built the same way as the
 * PayPal form. Edits in either field revalidate the form and feed the presenter's cardAdded value,
 * which controls whether the textTitle submit view is usable. On submit, the trimmed texts go to
 * updateAccount with type 1 when no WithdrawWayInfo arrived under "data", or to bindAccount with
 * that info's id when one did. Presenter results either open BindResultActivity or show a toast;
 * both reset the stored cash-out position and finish.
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
import app.databinding.ActivityAddPayonnerBinding;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;
import com.teltavik.manga.page.newauthor.mvp.AddCardPresenter;
import app.author.mvp.AuthorBaseCallback;

public class AddPayonnerActivity extends BaseMvpActivity<AddCardPresenter> implements AuthorBaseCallback {

    public ActivityAddPayonnerBinding binding;
    /**
     * Filled from the "data" extra in initView; a null value means a new account, and a non-null
     * value means binding an existing entry.
     */
    public WithdrawWayInfo withdrawWayInfo;

    @Override
    public void initLayout() {
        binding = ActivityAddPayonnerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Stops at the first failing rule: editAccount blank, then editName blank, then editName not
     * an email. Each failure pushes false and shows the matching label. For instance, an empty
     * editAccount shows labelAccount even if editName is also wrong.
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

        // The email-format text replaces labelName's text and is not restored by the blank-name
        // branch, so a later blank name shows the same label text.
        if (!com.blankj.utilcode.util.RegexUtils.isEmail(binding.editName.getText().toString().trim())) {
            mPresenter.cardAdded.setValue(false);
            binding.labelName.setVisibility(View.VISIBLE);
            binding.labelName.setText(getString(R.string.email_format_error));
            return;
        }

        // All rules passed, so both labels are hidden and the submit view is enabled through the
        // cardAdded observer.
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

        // Revalidates the whole form on each character change in either field.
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
     * Driven by cardAdded; while it is disabled, taps on textTitle never reach onBindClick.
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
     * Called when wayTypeResult emits; the type it receives and editName's trimmed text are handed
     * to BindResultActivity before this form finishes.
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
     * Any accountResult emission closes the form after a toast; the Boolean itself is ignored.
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
     * Type 1 is sent for a new account here, where the PayPal form sends 2; an existing entry is
     * bound by its id instead.
     */
    private void onBindClick(View v) {
        if (withdrawWayInfo == null) {
            mPresenter.updateAccount(binding.editName.getText().toString().trim(), binding.editAccount.getText().toString().trim(), 1);
        } else {
            mPresenter.bindAccount(binding.editName.getText().toString().trim(), binding.editAccount.getText().toString().trim(), withdrawWayInfo.getId());
        }

    }

    public final void initView() {
        // The activity must be started with an extras bundle, because getExtras() is not
        // null-checked; the "data" parcelable inside it is optional.
        withdrawWayInfo = (WithdrawWayInfo) getIntent().getExtras().getParcelable("data");

        // The watchers are added only after this block, so validateInput is called directly to
        // give the prefilled values a button state.
        if (withdrawWayInfo != null) {
            binding.editAccount.setText(withdrawWayInfo.getAccountName());
            binding.editName.setText(withdrawWayInfo.getAccount());
            validateInput();
            binding.textSubmit.setText("Edit Payonner");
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
        // Tapping empty space on the root hides the keyboard; initView runs before initData so
        // withdrawWayInfo and the first cardAdded value exist before the observers are attached.
        binding.getRoot().setOnClickListener(this::onHideKeyboardClick);
        initView();
        initData();
    }
}
