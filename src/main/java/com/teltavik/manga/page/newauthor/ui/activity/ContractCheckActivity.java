/*
 * Shows the review status of a book's contract application and offers reapplying or signing.
 * initViews wires the buttons, then asks the presenter through confirmContract. The
 * ContractApplyInfo returned through onShowContractApplyInfo drives showSignCheckState, which
 * reveals one text view for the sign-check state. It also styles fixed character ranges of a
 * formatted string: the book name in bold white, plus a clickable email link near the end. For an
 * approved application, showContractState further switches the layout by contract state.
 * Reapplying returns to ContractApplyActivity after a confirmation dialog, and signing opens
 * ContractSignActivity.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.ContractApplyInfo;
import com.teltavik.manga.page.newauthor.mvp.ContractApplyPresenter;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;
import com.teltavik.manga.page.newauthor.ui.dialog.ContractApplyAgainDialog;

import app.mvp.ErrorViewHelper;
import app.common.CarrierUtils;
import app.common.FontSpan;
import app.common.Navigator;
import app.databinding.ContractCheckBinding;
import app.author.mvp.ContractApplyCallback;
import app.author.mvp.ContractApplyHelper;
import app.author.mvp.ContractApplyView;

import java.util.Objects;

public class ContractCheckActivity extends BaseMvpActivity<ContractApplyView> implements ContractApplyCallback {
    
    public int bookId;
    public String bookName;
    
    public ContractCheckBinding binding;
    
    @Override
    public void initLayout() {
        binding = ContractCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
    
    @Override
    public ContractApplyView createPresenter() {
        // Reads the same extras that start() in both activities writes. A missing bookId becomes
        // 0.
        bookId = getIntent().getIntExtra("bookId", 0);
        bookName = getIntent().getStringExtra("bookName");
        return new ContractApplyPresenter(this, bookId);
    }
    
    public final void initView() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.firstButton.setOnClickListener(this::onReapplyClick);
        binding.secondButton.setOnClickListener(this::onSignClick);
    }
    
    public final void initData() {
        mPresenter.confirmContract();
    }
    
    @Override
    public void initViews() {
        initView();
        initData();
    }
    
    @Override
    public void onSendSuccess() {
        ContractApplyHelper.bindView(this);
    }
    
    @Override
    public void onShowContractApplyInfo(ContractApplyInfo data) {
        showSignCheckState(data);
    }
    
    @Override
    public void showTipDialog(String tips) {
        BookGlossaryDialog dialog = BookGlossaryDialog.newInstance(getString(R.string.tips), tips);
        dialog.show(getSupportFragmentManager(), "BookGlossaryDialog");
    }
    
    /**
     * One span instance is shared by every styled text on this screen. Clicking it opens an email
     * to a fixed contact address through CarrierUtils. updateDrawState does not call super, so
     * only the color is applied, and each caller adds an UnderlineSpan itself.
     */
    public ClickableSpan emailSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            CarrierUtils.sendEmail(ContractCheckActivity.this, "author@studio.example");
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#72A0FF"));
        }
    };
    
    public final void showSignCheckState(ContractApplyInfo info) {
        // info must not be null, because a null value throws here. Values other than 1, 2 and 3
        // leave every status text hidden.
        switch (info.getSignCheckState()) {
            case 1://待审核
                binding.amountText.setVisibility(View.VISIBLE);
                String amountText = binding.amountText.getText().toString();
                SpannableString amountSpan = new SpannableString(amountText);
                // Offsets 105 to 120 are fixed positions in the layout's text and style 15
                // characters. Editing that text or its translation moves which characters are
                // styled.
                amountSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 105, 120, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                amountSpan.setSpan(new FontSpan(Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.poppins_bold))), 105, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The link covers [length-22, length-1), 21 characters that stop before the last
                // one. For a 200-character text that is 178 to 199.
                amountSpan.setSpan(new UnderlineSpan(), amountText.length() - 22, amountText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                amountSpan.setSpan(emailSpan, amountText.length() - 22, amountText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.amountText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.amountText.setText(amountSpan);
                break;
            case 2://通过审核，去签约
                binding.subtitleText.setVisibility(View.VISIBLE);
                String approveText = getString(R.string.author_contract_approve_tips, info.getBookName());
                SpannableString approveSpan = new SpannableString(approveText);
                // The book name is inserted at offset 54 of the formatted string, so later offsets
                // shift by its length. For a 10-character name the bold range is 54 to 64, and the
                // second range below is 218 to 233.
                approveSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 54, 54 + info.getBookName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                approveSpan.setSpan(new FontSpan(Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.poppins_bold))), 54, 54 + info.getBookName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                approveSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 54 + info.getBookName().length() + 154, 69 + info.getBookName().length() + 154, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                approveSpan.setSpan(new FontSpan(Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.poppins_bold))), 54 + info.getBookName().length() + 154, 69 + info.getBookName().length() + 154, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                approveSpan.setSpan(new UnderlineSpan(), approveText.length() - 22, approveText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                approveSpan.setSpan(emailSpan, approveText.length() - 22, approveText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.subtitleText.setText(approveSpan);
                // An approved application also goes through the contract-state switch, which may
                // hide this subtitle again.
                showContractState(info);
                break;
            case 3://不通过审核
                binding.contentText.setVisibility(View.VISIBLE);
                String refuseText = getString(R.string.author_contract_refuse_tips, info.getBookName());
                SpannableString refuseSpan = new SpannableString(refuseText);
                // Here the name starts at offset 83. For a 10-character name the bold range is 83
                // to 93.
                refuseSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 83, 83 + info.getBookName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                refuseSpan.setSpan(new FontSpan(Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.poppins_bold))), 83, 83 + info.getBookName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                refuseSpan.setSpan(new UnderlineSpan(), refuseText.length() - 22, refuseText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                refuseSpan.setSpan(emailSpan, refuseText.length() - 22, refuseText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.contentText.setText(refuseSpan);
                // Reapplying is disabled once three or more applications exist. A count of 2
                // leaves the button enabled, and 3 disables it.
                if (info.getApplyContractNum() >= 3) {
                    binding.firstButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white_20));
                    binding.firstButton.setAlpha(0.8f);
                    binding.firstButton.setEnabled(false);
                }
                break;
        }
    }
    
    
    public final void showContractState(ContractApplyInfo info) {
        // State 2 swaps the subtitle for firstLayout, and state 4 swaps it for the overdue hint.
        // Any other state keeps the approved subtitle.
        switch (info.getContractState()) {
            case 2:
                binding.subtitleText.setVisibility(View.GONE);
                binding.firstLayout.setVisibility(View.VISIBLE);
                binding.frameLayout.setBackgroundResource(R.drawable.ic_apply_contract_5);
                binding.footerText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_title_right));
                
                String contractText = getString(R.string.author_contract_apply_tips, info.getBookName());
                SpannableString contractSpan = new SpannableString(contractText);
                // In this string the name starts at offset 28. For a 10-character name the bold
                // range is 28 to 38.
                contractSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 28, 28 + info.getBookName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contractSpan.setSpan(new FontSpan(Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.poppins_bold))), 28, 28 + info.getBookName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contractSpan.setSpan(new UnderlineSpan(), contractText.length() - 22, contractText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contractSpan.setSpan(emailSpan, contractText.length() - 22, contractText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.titleText.setText(contractSpan);
                break;
            case 4:
                //已逾期
                binding.subtitleText.setVisibility(View.GONE);
                binding.hintText.setVisibility(View.VISIBLE);
                binding.frameLayout.setBackgroundResource(R.drawable.ic_apply_contract_5);
                binding.footerText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_title_right));
                
                String hintText = getString(R.string.author_contract_overdue_tips, info.getBookName());
                SpannableString hintSpan = new SpannableString(hintText);
                hintSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 41, 41 + info.getBookName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hintSpan.setSpan(new FontSpan(Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.poppins_bold))), 41, 41 + info.getBookName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The link here ends 13 characters before the end: [length-35, length-13), 22
                // characters. For a 150-character text that is 115 to 137.
                hintSpan.setSpan(new UnderlineSpan(), hintText.length() - 22 - 13, hintText.length() - 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hintSpan.setSpan(emailSpan, hintText.length() - 22 - 13, hintText.length() - 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.hintText.setText(hintSpan);
                break;
        }
    }
    
    private void onBackClick(View v) {
        finish();
    }
    
    private void onReapplyClick(View v) {
        // The listener is set after show(). Confirming calls jumpToApply.
        ContractApplyAgainDialog dialog = new ContractApplyAgainDialog();
        dialog.show(getSupportFragmentManager(), "ContractApplyAgainDialog");
        dialog.setApplyAgainListener(this::jumpToApply);
    }
    
    private void onSignClick(View v) {
        ContractSignActivity.start(this, bookId);
    }
    
    private void jumpToApply() {
        // Finishing removes this status screen, so Back from the new form does not return to it.
        ContractApplyActivity.start(this, bookId, bookName);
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
    public void showEmptyErrorView(String title, String msg) {
        ErrorViewHelper.showErrorView(this, title, msg);
    }
    
    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }
    
    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }
    
    @Override
    public void showMessage(int errorCode) {
        ErrorViewHelper.showErrorCode(this, errorCode);
    }
    
    @Override
    public void showMessage(String msg, int errorCode) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, errorCode);
    }
    
    public static void start(Context context, int bookId, String bookName) {
        // Writes the same extra keys that createPresenter reads.
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putString("bookName", bookName);
        Navigator.launch(context, ContractCheckActivity.class, bundle);
    }
    
    
}
