/*
 * Shows a multi-step application status for one book. The presenter is built from the "bookId"
 * intent extra. initViews wires the buttons and then calls the presenter's onRetry, and
 * onWorkDetails paints the step indicators and one tips block from the item's state and end state.
 * Tips texts come from the layout and get spans at fixed character offsets; most end with an
 * underlined link that opens a mail composer. Both apply buttons call the presenter's
 * applyContract, and onApplyComplete closes the screen.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;
import com.teltavik.manga.page.newauthor.mvp.ContractCompletePresenter;

import app.mvp.ErrorViewHelper;
import app.common.CarrierUtils;
import app.common.FontSpan;
import app.common.Navigator;
import app.databinding.ActivityChapterCompleteBinding;
import app.author.mvp.ContractPresenter;
import app.author.mvp.ContractView;

import java.util.Objects;

public class ChapterCompleteActivity extends BaseMvpActivity<ContractView> implements ContractPresenter {
    public ActivityChapterCompleteBinding binding;
    // Opens a mail to the author support address at the end of the tips text
    public ClickableSpan emailSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            CarrierUtils.sendEmail(ChapterCompleteActivity.this, "author@mail.example");
        }

        // Sets only the colour and skips the superclass, so the span adds no underline of its own;
        // the separate UnderlineSpan on the same range draws it. Every tips text below shares this
        // one span.
        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(Color.parseColor("#72A0FF"));
        }
    };

    @Override
    public void initLayout() {
        binding = ActivityChapterCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public ContractView createPresenter() {
        // A missing extra gives bookId 0, which is passed to the presenter as is.
        int bookId = getIntent().getIntExtra("bookId", 0);
        return new ContractCompletePresenter(this, bookId);
    }

    public final void initView() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.btnApply.setOnClickListener(this::onApplyClick);
        binding.btnReapply.setOnClickListener(this::onContactClick);
    }

    @Override
    public void initViews() {
        initView();
        // Listeners are set first, then the presenter's onRetry is called once per creation.
        mPresenter.onRetry();
    }

    /**
     * The presenter calls this after an application, and the screen simply closes.
     */
    @Override
    public void onApplyComplete() {
        finish();
    }

    @Override
    public void onWorkDetails(AuthorWorks.Item item) {
        // State 0 gets the same look as end state 1: steps 2 and 3 are marked, and the success
        // tips show with the mail link.
        if (item.getState() == 0) {
            binding.frameStep2.setBackgroundResource(R.drawable.ic_apply_contract_4);
            binding.frameStep3.setBackgroundResource(R.drawable.ic_apply_contract_5);
            binding.tvStep2.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_title_right));
            binding.tvStep3.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_title_right));
            binding.tvApplySuccess.setVisibility(View.VISIBLE);
            String tips = binding.tvApplySuccess.getText().toString();
            SpannableString ss = new SpannableString(tips);
            // The link covers the 21 characters before the last one. For a 100-character text that
            // is indices 78 to 98, leaving the final character plain. A text shorter than 22
            // characters makes setSpan throw.
            ss.setSpan(new UnderlineSpan(), tips.length() - 22, tips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(emailSpan, tips.length() - 22, tips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            binding.tvApplySuccess.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvApplySuccess.setText(ss);
        } else {
            // Any other state picks one of four layouts by end state; an unknown value leaves the
            // screen as laid out.
            switch (item.getEndState()) {
                // Only step 2 is marked, and the in-progress tips are shown.
                case 0:
                    binding.frameStep2.setBackgroundResource(R.drawable.ic_apply_contract_4);
                    binding.tvStep2.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_title_right));
                    binding.tvApplyingCompletion.setVisibility(View.VISIBLE);
                    String applyingCompleteTips = binding.tvApplyingCompletion.getText().toString();
                    SpannableString ssApplyingTips = new SpannableString(applyingCompleteTips);
                    // Characters 97 to 112 turn white (-1 is opaque white as an ARGB int) and bold
                    // through FontSpan. The text must have at least 113 characters, or setSpan
                    // throws.
                    ssApplyingTips.setSpan(new ForegroundColorSpan(-1), 97, 113, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // requireNonNull makes a missing font fail at once with a NullPointerException
                    // instead of inside the span.
                    Typeface typeface = Objects.requireNonNull(ResourcesCompat.getFont(this, R.font.poppins_bold));
                    ssApplyingTips.setSpan(new FontSpan(typeface), 97, 113, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssApplyingTips.setSpan(new UnderlineSpan(), applyingCompleteTips.length() - 22, applyingCompleteTips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssApplyingTips.setSpan(emailSpan, applyingCompleteTips.length() - 22, applyingCompleteTips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvApplyingCompletion.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvApplyingCompletion.setText(ssApplyingTips);
                    break;
                case 1:
                    // Renders exactly like state 0 above.
                    binding.frameStep2.setBackgroundResource(R.drawable.ic_apply_contract_4);
                    binding.frameStep3.setBackgroundResource(R.drawable.ic_apply_contract_5);
                    binding.tvStep2.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_title_right));
                    binding.tvStep3.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_title_right));
                    binding.tvApplySuccess.setVisibility(View.VISIBLE);
                    String tips = binding.tvApplySuccess.getText().toString();
                    SpannableString ss = new SpannableString(tips);
                    ss.setSpan(new UnderlineSpan(), tips.length() - 22, tips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(emailSpan, tips.length() - 22, tips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvApplySuccess.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvApplySuccess.setText(ss);
                    break;
                case 2:
                    // Step 2 is marked, step 3 gets the ic_apply_contract_3 background and dimmed
                    // white_20 text, and the refusal block shows with the mail link on its tips.
                    binding.frameStep2.setBackgroundResource(R.drawable.ic_apply_contract_4);
                    binding.frameStep3.setBackgroundResource(R.drawable.ic_apply_contract_3);
                    binding.tvStep2.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.common_title_right));
                    binding.tvStep3.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white_20));
                    binding.linearApplyRefuse.setVisibility(View.VISIBLE);
                    String refuseCompletionTips = binding.tvApplyRefuse.getText().toString();
                    SpannableString ssRefuseCompletion = new SpannableString(refuseCompletionTips);
                    ssRefuseCompletion.setSpan(new UnderlineSpan(), refuseCompletionTips.length() - 22, refuseCompletionTips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssRefuseCompletion.setSpan(emailSpan, refuseCompletionTips.length() - 22, refuseCompletionTips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvApplyRefuse.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvApplyRefuse.setText(ssRefuseCompletion);
                    break;
                case 3:
                    // Only the completion block is shown, and the step indicators stay as laid
                    // out. Characters 81 to 97 become white and bold, and this text gets no mail
                    // link.
                    binding.linearApplyCompletion.setVisibility(View.VISIBLE);
                    String applyCompleteTips = binding.tvApplyCompletion.getText().toString();
                    SpannableString ss1 = new SpannableString(applyCompleteTips);
                    ss1.setSpan(new ForegroundColorSpan(-1), 81, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Typeface typeface1 = ResourcesCompat.getFont(this, R.font.poppins_bold);
                    ss1.setSpan(new FontSpan(Objects.requireNonNull(typeface1)), 81, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvApplyCompletion.setText(ss1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Puts bookId and bookName into the bundle for the new screen; createPresenter reads bookId
     * back from the intent.
     */
    public static void start(Context context, int bookId, String bookName) {
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putString("bookName", bookName);
        Navigator.launch(context, ChapterCompleteActivity.class, bundle);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onApplyClick(View view) {
        mPresenter.applyContract();
    }

    /**
     * The reapply button makes the same presenter call as the apply button.
     */
    private void onContactClick(View view) {
        mPresenter.applyContract();
    }

    /**
     * These overrides route the view callbacks to ErrorViewHelper. Showing the loading state shows
     * its no-network view, and hiding it removes the error view.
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
