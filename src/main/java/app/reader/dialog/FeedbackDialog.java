/*
 * A feedback form with selectable reason tags and an optional free-text box. initViews looks up
 * the views, fills a wrapping flexbox list through TagAdapter, and hooks up the buttons and the
 * text watcher. Picking the last tag reveals the input box, and any other tag hides it. The right
 * button dismisses the dialog, then hands FeedbackListener a one-based tag index plus the text,
 * which is empty whenever the input box is hidden. Both buttons hide the soft keyboard first.
 */
package app.reader.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.teltavik.manga.R;

import com.blankj.utilcode.util.ClickUtils;
import app.base.BaseDialog;
import app.recommend.adapter.TagAdapter;

/**
 * description ：反馈弹窗
 */
public class FeedbackDialog extends BaseDialog {

    /**
     * Only passed to TagAdapter; initDialog sets the same layout in both modes.
     */
    public final boolean nightMode;
    public RecyclerView recyclerView;
    public TagAdapter tagAdapter;
    public View inputContainer;
    public EditText inputEdit;
    public TextView hintView;
    public TextView progressView;
    public FeedbackListener feedbackListener;
    public TextView rightButton;

    /**
     * Day mode, for the screens outside the reader (top up, membership, batch unlock).
     */
    public FeedbackDialog(Context context) {
        this(context, false);
    }

    public FeedbackDialog(Context context, boolean nightMode) {
        super(context);
        this.nightMode = nightMode;
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_book_feedback_night);

        initViews();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        // Row direction with wrapping lets tags of different widths flow onto as many lines as
        // they need.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        recyclerView.setLayoutManager(layoutManager);
        tagAdapter = new TagAdapter(getContext(), nightMode);
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.setListener(this::onTagSelected);

        inputContainer = findViewById(R.id.cl_input);
        inputEdit = findViewById(R.id.et_input);
        hintView = findViewById(R.id.tv_hint);
        progressView = findViewById(R.id.tv_progress);

        // 监听点击事件
        rightButton = findViewById(R.id.tv_right);
        View leftButton = findViewById(R.id.tv_left);
        // Debouncing stops a quick double tap from submitting or dismissing twice.
        ClickUtils.applySingleDebouncing(new View[]{rightButton, leftButton}, this::onClick);

        // 不能输入超过 160 个字符
        InputFilter inputFilter = new InputFilter.LengthFilter(160);
        // setFilters replaces any filters set in the layout with this single cap, so pasted text
        // is cut at 160 characters.
        inputEdit.setFilters(new InputFilter[]{inputFilter});

        // 监听输入，更新字数并切换 hint view
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, after typing "hello" the counter reads 5/160, and clearing the box
                // shows the hint again.
                progressView.setText(s.length() + "/160");
                hintView.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onTagSelected(int position, String s) {
        // Any tag selection recolors the right button to the selected color; nothing here resets
        // that color later.
        rightButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.tab_text_select_color));
        // 如果是最后一个，显示输入框容器
        if (position == tagAdapter.getItemCount() - 1) {
            inputContainer.setVisibility(View.VISIBLE);
        } else {
            inputContainer.setVisibility(View.GONE);
        }
    }

    public final int getSelectedIndex() {
        // 按钮index初始为 1
        return tagAdapter.getSelectedPosition() + 1;
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // Dismisses first, then reports the selection; the left button reports nothing.
                dismiss();
                if (feedbackListener != null) {
                    // 回调反馈索引和内容
                    feedbackListener.onFeedbackSubmit(getSelectedIndex(), getInputText());
                }
                break;
        }
    }

    public final String getInputText() {
        // Text typed before switching to another tag stays in the box but is not returned.
        if (inputContainer.getVisibility() == View.VISIBLE) {
            return inputEdit.getText().toString();
        }
        return "";
    }

    public void hideKeyboard() {
        // Guarded because it can be called before initViews has found the input.
        if (inputEdit != null) {
            KeyboardUtils.hideSoftInput(inputEdit);
        }
    }

    public void setFeedbackListener(FeedbackListener listener) {
        feedbackListener = listener;
    }

    public interface FeedbackListener {

        void onFeedbackSubmit(int position, String content);
    }
}
