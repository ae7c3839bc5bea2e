/*
 * Collects twelve bank account fields for a withdrawal way and sends them to AddCardPresenter. It
 * sends them either as a new card or as an update of the way passed in under the "data" extra.
 * initViews sets up the window, then initView fills the fields from an existing way and wires
 * listeners, then initData subscribes to the presenter's LiveData. Every text change runs the
 * shared watcher, which flags an empty focused field and recomputes the cardAdded flag; that flag
 * decides whether the submit text view is enabled. Presenter results either open
 * BindResultActivity or show a toast, and both paths close this screen.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;
import com.teltavik.manga.page.newauthor.mvp.AddCardPresenter;

import com.teltavik.common.utils.ToastUtils;
import app.mvp.ErrorViewHelper;
import app.common.Navigator;
import app.common.SpUtils;
import app.databinding.AddBankAccountBinding;
import app.author.mvp.AuthorBaseCallback;

import com.gyf.immersionbar.ImmersionBar;

public class AddBankAccountActivity extends BaseMvpActivity<AddCardPresenter> implements AuthorBaseCallback {
    /**
     * Null means add mode. Non-null means submit calls updateBankCard with its id, even when it
     * carries no bank card and the fields therefore start empty.
     */
    public WithdrawWayInfo wayInfo;
    @Override
    public void initLayout() {
        binding = AddBankAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public AddCardPresenter createPresenter() {
        return new AddCardPresenter(this);
    }

    @Override
    public void initViews() {
        // Records status bar options to fit system windows and react to the soft keyboard; init
        // comes last so it applies the options set before it.
        ImmersionBar bar = statusBarHelper.getSwipeBack();
        bar.fitsSystemWindows(true);
        bar.keyboardEnable(true);
        bar.keyboardMode(16);
        bar.init();
        // Tapping the root or the container outside a field dismisses the keyboard; hideKeyboard
        // ignores which view was clicked.
        binding.getRoot().setOnClickListener(v -> hideKeyboard(v));
        binding.containerLayout.setOnClickListener(v -> hideKeyboard(v));
        // initView must run before initData: it assigns wayInfo and may already set cardAdded, and
        // LiveData hands that latest value to the observer registered afterwards, so a prefilled
        // form gets its submit state once observed.
        initView();
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
    }

    private void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(this);
    }


    /**
     * One watcher instance is shared by all twelve inputs, so onTextChanged cannot tell from its
     * arguments which field changed and checks which input holds focus instead.
     */
    public final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Only the focused field's label is updated. An empty or whitespace-only value shows
            // its label, clears cardAdded and returns before setSubmit; a filled one hides the
            // label and falls through. setText on an unfocused field changes no label here.
            if (binding.inputTen.hasFocus()) {
                if (binding.inputTen.getText() == null || binding.inputTen.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelTen.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelTen.setVisibility(View.GONE);
                }
            }

            if (binding.inputFive.hasFocus()) {
                if (binding.inputFive.getText() == null || binding.inputFive.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelFive.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelFive.setVisibility(View.GONE);
                }
            }

            if (binding.inputOne.hasFocus()) {
                if (binding.inputOne.getText() == null || binding.inputOne.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelOne.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelOne.setVisibility(View.GONE);
                }
            }

            if (binding.inputTwelve.hasFocus()) {
                if (binding.inputTwelve.getText() == null || binding.inputTwelve.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelTwelve.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelTwelve.setVisibility(View.GONE);
                }
            }

            if (binding.inputEleven.hasFocus()) {
                if (binding.inputEleven.getText() == null || binding.inputEleven.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelEleven.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelEleven.setVisibility(View.GONE);
                }
            }

            if (binding.inputSeven.hasFocus()) {
                if (binding.inputSeven.getText() == null || binding.inputSeven.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelSeven.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelSeven.setVisibility(View.GONE);
                }
            }

            if (binding.inputEight.hasFocus()) {
                if (binding.inputEight.getText() == null || binding.inputEight.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelEight.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelEight.setVisibility(View.GONE);
                }
            }

            if (binding.inputNine.hasFocus()) {
                if (binding.inputNine.getText() == null || binding.inputNine.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelNine.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelNine.setVisibility(View.GONE);
                }
            }

            if (binding.inputThree.hasFocus()) {
                if (binding.inputThree.getText() == null || binding.inputThree.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelThree.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelThree.setVisibility(View.GONE);
                }
            }

            if (binding.inputSix.hasFocus()) {
                if (binding.inputSix.getText() == null || binding.inputSix.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelSix.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelSix.setVisibility(View.GONE);
                }
            }

            if (binding.inputFour.hasFocus()) {
                if (binding.inputFour.getText() == null || binding.inputFour.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelFour.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelFour.setVisibility(View.GONE);
                }
            }

            if (binding.inputTwo.hasFocus()) {
                if (binding.inputTwo.getText() == null || binding.inputTwo.getText().toString().trim().isEmpty()) {
                    mPresenter.cardAdded.setValue(false);
                    binding.labelTwo.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.labelTwo.setVisibility(View.GONE);
                }
            }

            // Reached only when the focused field holds text. setSubmit then rechecks all twelve,
            // so with eleven filled fields plus this one cardAdded becomes true, while any other
            // blank field keeps it false.
            setSubmit();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Assigned in initLayout; the listeners, observers and submit handler all read their views
     * through it.
     */
    public AddBankAccountBinding binding;

    /**
     * Subscribes with this activity as lifecycle owner, so results arrive only while it is started
     * or resumed, and the observers are dropped when it is destroyed.
     */
    public final void initData() {
        mPresenter.cardAdded.observe(this, aBoolean -> setSubmitEnabled(aBoolean));
        mPresenter.wayTypeResult.observe(this, aBoolean -> onGetWayType(aBoolean));
        mPresenter.accountResult.observe(this, aBoolean -> onAddAccountSuccess(aBoolean));
    }

    /**
     * Handles wayTypeResult: resets the stored cash-out selection index to 0 and opens
     * BindResultActivity with the way type and the trimmed account from inputOne. It then
     * finishes, so back does not return to this form.
     */
    private void onGetWayType(Integer wayType) {
        SpUtils.put("cash_out_select_position", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("wayType", wayType);
        bundle.putString("account", binding.inputOne.getText().toString().trim());
        Navigator.launch(this, BindResultActivity.class, bundle);
        finish();
    }

    /**
     * Handles accountResult: shows the toast, resets the same stored cash-out index as
     * onGetWayType, then finishes.
     */
    private void onAddAccountSuccess(Boolean success) {
        ToastUtils.show("success");
        SpUtils.put("cash_out_select_position", 0);
        finish();
    }

    /**
     * True enables the submit text view in white; false disables it in white_20.
     */
    private void setSubmitEnabled(Boolean enabled) {
        binding.titleText.setEnabled(enabled);
        if (enabled) {
            binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        } else {
            binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white_20));
        }
    }

    /**
     * Checks the twelve inputs in the watcher's order and stops at the first null, empty or
     * whitespace-only one, setting cardAdded to false. It touches no labels, so it can run after a
     * prefill without showing hints.
     */
    public final void setSubmit() {
        if (binding.inputTen.getText() == null || binding.inputTen.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputFive.getText() == null || binding.inputFive.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputOne.getText() == null || binding.inputOne.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputTwelve.getText() == null || binding.inputTwelve.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputEleven.getText() == null || binding.inputEleven.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputSeven.getText() == null || binding.inputSeven.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputEight.getText() == null || binding.inputEight.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputNine.getText() == null || binding.inputNine.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputThree.getText() == null || binding.inputThree.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputSix.getText() == null || binding.inputSix.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputFour.getText() == null || binding.inputFour.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        if (binding.inputTwo.getText() == null || binding.inputTwo.getText().toString().trim().isEmpty()) {
            mPresenter.cardAdded.setValue(false);
            return;
        }
        // Reached only when all twelve pass; for example, a prefill with every value present
        // enables submit immediately.
        mPresenter.cardAdded.setValue(true);
    }

    public final void initView() {
        // Expects the launch to carry extras. A Bundle without "data" yields a null way, which
        // keeps the screen in add mode.
        WithdrawWayInfo info = (WithdrawWayInfo) getIntent().getExtras().getParcelable("data");
        wayInfo = info;
        // Prefill runs before the watchers are attached, so these setText calls never reach
        // onTextChanged. setSubmit is therefore called directly to compute the initial enabled
        // state, and the header texts switch to edit wording.
        if (info != null && info.getWayBankCard() != null) {
            binding.inputTen.setText(wayInfo.getWayBankCard().getBankUserName());
            binding.inputFive.setText(wayInfo.getWayBankCard().getBankName());
            binding.inputOne.setText(wayInfo.getWayBankCard().getBankAccount());
            binding.inputTwelve.setText(wayInfo.getWayBankCard().getSwiftCode());
            binding.inputEleven.setText(wayInfo.getWayBankCard().getPostalCode());
            binding.inputSeven.setText(wayInfo.getWayBankCard().getBranchCode());
            binding.inputEight.setText(wayInfo.getWayBankCard().getFirstName());
            binding.inputNine.setText(wayInfo.getWayBankCard().getLastName());
            binding.inputThree.setText(wayInfo.getWayBankCard().getBankCity());
            binding.inputSix.setText(wayInfo.getWayBankCard().getBankProvince());
            binding.inputFour.setText(wayInfo.getWayBankCard().getBankCountry());
            binding.inputTwo.setText(wayInfo.getWayBankCard().getBankAddress());
            setSubmit();
            binding.summaryText.setText("Edit Bank Account");
            binding.titleText.setText("Bind Now");
        }

        binding.iconView.setOnClickListener(v -> onBackClick(v));
        // The same watcher goes on every field; a new field needs matching checks in both
        // onTextChanged and setSubmit to take part in the enabled state.
        binding.inputTen.addTextChangedListener(watcher);
        binding.inputFive.addTextChangedListener(watcher);
        binding.inputOne.addTextChangedListener(watcher);
        binding.inputTwelve.addTextChangedListener(watcher);
        binding.inputEleven.addTextChangedListener(watcher);
        binding.inputSeven.addTextChangedListener(watcher);
        binding.inputEight.addTextChangedListener(watcher);
        binding.inputNine.addTextChangedListener(watcher);
        binding.inputThree.addTextChangedListener(watcher);
        binding.inputSix.addTextChangedListener(watcher);
        binding.inputFour.addTextChangedListener(watcher);
        binding.inputTwo.addTextChangedListener(watcher);
        // NEXT or DONE moves focus along a fixed chain: inputTen, inputFive, inputOne,
        // inputTwelve, inputEleven, inputSeven, inputEight, inputNine, inputThree, inputSix,
        // inputFour, inputTwo. The last one hides the keyboard instead.
        binding.inputTen.setOnEditorActionListener((v, actionId, event) -> moveFocusToBankName(v, actionId, event));
        binding.inputFive.setOnEditorActionListener((v, actionId, event) -> moveFocusToAccount(v, actionId, event));
        binding.inputOne.setOnEditorActionListener((v, actionId, event) -> moveFocusToSwift(v, actionId, event));
        binding.inputTwelve.setOnEditorActionListener((v, actionId, event) -> moveFocusToPostalCode(v, actionId, event));
        binding.inputEleven.setOnEditorActionListener((v, actionId, event) -> moveFocusToBranchCode(v, actionId, event));
        binding.inputSeven.setOnEditorActionListener((v, actionId, event) -> moveFocusToFirstName(v, actionId, event));
        binding.inputEight.setOnEditorActionListener((v, actionId, event) -> moveFocusToLastName(v, actionId, event));
        binding.inputNine.setOnEditorActionListener((v, actionId, event) -> moveFocusToCity(v, actionId, event));
        binding.inputThree.setOnEditorActionListener((v, actionId, event) -> moveFocusToProvince(v, actionId, event));
        binding.inputSix.setOnEditorActionListener((v, actionId, event) -> moveFocusToCountry(v, actionId, event));
        binding.inputFour.setOnEditorActionListener((v, actionId, event) -> moveFocusToAddress(v, actionId, event));
        binding.inputTwo.setOnEditorActionListener((v, actionId, event) -> hideKeyBoard(v, actionId, event));
        binding.titleText.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * Passes trimmed text in the argument order inputOne through inputSix, then inputTen,
     * inputSeven, inputEight, inputNine, inputEleven, inputTwelve, which is not the on-screen
     * order. This order must match the presenter's parameters, or values land in the wrong fields.
     * wayInfo alone chooses add versus update.
     */
    private void onSubmitClick(View view) {
        if (wayInfo == null) {
            mPresenter.addBankCard(
                    binding.inputOne.getText().toString().trim(),
                    binding.inputTwo.getText().toString().trim(),
                    binding.inputThree.getText().toString().trim(),
                    binding.inputFour.getText().toString().trim(),
                    binding.inputFive.getText().toString().trim(),
                    binding.inputSix.getText().toString().trim(),
                    binding.inputTen.getText().toString().trim(),
                    binding.inputSeven.getText().toString().trim(),
                    binding.inputEight.getText().toString().trim(),
                    binding.inputNine.getText().toString().trim(),
                    binding.inputEleven.getText().toString().trim(),
                    binding.inputTwelve.getText().toString().trim()
                    );
        } else {
            // Same field order as addBankCard, plus the record id of the existing way.
            mPresenter.updateBankCard(
                    binding.inputOne.getText().toString().trim(),
                    binding.inputTwo.getText().toString().trim(),
                    binding.inputThree.getText().toString().trim(),
                    binding.inputFour.getText().toString().trim(),
                    binding.inputFive.getText().toString().trim(),
                    binding.inputSix.getText().toString().trim(),
                    binding.inputTen.getText().toString().trim(),
                    binding.inputSeven.getText().toString().trim(),
                    binding.inputEight.getText().toString().trim(),
                    binding.inputNine.getText().toString().trim(),
                    binding.inputEleven.getText().toString().trim(),
                    binding.inputTwelve.getText().toString().trim(),
                wayInfo.getId());
        }
    }

    /**
     * Ends the focus chain on inputTwo. Like every editor handler here, it returns false, leaving
     * the action unconsumed so the IME's default handling still runs.
     */
    private boolean hideKeyBoard(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            KeyboardUtils.hideSoftInput(this);
        }

        return false;
    }

    /**
     * Like the other moveFocusTo handlers, this one reacts to DONE as well as NEXT, so a field
     * whose keyboard shows a done key still advances.
     */
    private boolean moveFocusToAddress(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputTwo.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToCountry(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputFour.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToProvince(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputSix.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToCity(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputThree.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToLastName(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputNine.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToFirstName(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputEight.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToBranchCode(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputSeven.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToPostalCode(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputEleven.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToSwift(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputTwelve.requestFocus();
        }
        return false;
    }

    private boolean moveFocusToAccount(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputOne.requestFocus();
        }
        return false;
    }


    private boolean moveFocusToBankName(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.inputFive.requestFocus();
        }
        return false;
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * These callback methods each forward to ErrorViewHelper with this activity as the host.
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
    public void showMessage(String message, int type) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }
}
