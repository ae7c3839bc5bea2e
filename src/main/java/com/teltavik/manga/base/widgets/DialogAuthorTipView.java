/*
 * Shows a dismissible tip dialog that explains the Readers figure and lists income rule items. The
 * caller must supply the items through setData before the dialog is shown, because onCreate reads
 * mData when it builds the list. The constructor has already set up a titleless, transparent,
 * dimmed window. onCreate then styles the Readers label and its explanation with separate font and
 * color spans, and wires the Got button to dismiss.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import app.common.FontSpan;
import com.teltavik.manga.page.author.adapter.AuthorTipAdapter;
import com.teltavik.manga.page.mine.bean.IncomeRule;

import java.util.List;

public class DialogAuthorTipView extends Dialog {
    /**
     * Rows for the list. This stays null until setData is called, and onCreate hands it to the
     * adapter as it is.
     */
    private List<IncomeRule.ItemsBean> mData;
    private Context mContext;
    private AuthorSubmitInterface mCallBack;
    private AuthorTipAdapter mAuthorTipAdapter;

    public DialogAuthorTipView(Context context) {
        super(context);
        this.mContext = context;
        setDialogTheme();
    }

    /**
     * This runs from the constructor, so the no-title feature is requested before onCreate calls
     * setContentView, which Android requires of requestWindowFeature.
     */
    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景颜色透够
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景昏暗
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_author_tip_view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        AppCompatTextView tvReaders = findViewById(R.id.tvReaders);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString readers = new SpannableString("Readers:");
        // Both spans cover the whole label, from 0 to its length, so the bold font and the
        // white_80 color apply to every character.
        readers.setSpan(new FontSpan(ResourcesCompat.getFont(mContext, R.font.akrobat_bold)), 0, readers.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        readers.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white_80)), 0, readers.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The two leading spaces separate this text from the label once both are appended into one
        // builder.
        SpannableString tip = new SpannableString("  The total number of users who’re reading and who have read novels.");
        tip.setSpan(new FontSpan(ResourcesCompat.getFont(mContext, R.font.akrobat_regular)), 0, tip.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tip.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white_80)), 0, tip.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvReaders.setText(spannableStringBuilder.append(readers).append(tip));
        RecyclerView rvRecyclerView = findViewById(R.id.rvRecyclerView);
        // The adapter is created only once. If one already exists, the current mData is passed to
        // it through addData instead of building a new one.
        if (mAuthorTipAdapter == null) {
            rvRecyclerView.setAdapter(mAuthorTipAdapter = new AuthorTipAdapter(mData));
        } else {
            mAuthorTipAdapter.addData(mData);
        }
        AppCompatTextView tvGot = findViewById(R.id.tvGot);
        // Tapping Got closes the dialog, with the same result as tapping outside it or pressing
        // back, which the two calls above allow.
        tvGot.setOnClickListener(this::onGotClick);
    }

    private void onGotClick(View view) {
        dismiss();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DialogAuthorTipView setCallBack(AuthorSubmitInterface callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public void setData(List<IncomeRule.ItemsBean> data) {
        this.mData = data;
    }

    public interface AuthorSubmitInterface {
        void clickOk();
    }
}
