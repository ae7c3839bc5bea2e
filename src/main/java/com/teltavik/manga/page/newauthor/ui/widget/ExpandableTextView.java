/*
 * Shows a book name either as one block of text or, when it would wrap past two lines, as two
 * separate single-line rows with an extra frame made visible. setText defers the work with post,
 * so init measures the text against the first text view's width after the view has had a chance to
 * be laid out. init builds a StaticLayout with a paint matching that view's text size and then
 * picks the two-row or the plain mode. Clicks on the image are forwarded to the registered
 * OnViewListener, if one is set.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;

import app.databinding.ExpandableTextViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandableTextView extends LinearLayout {

    public final ExpandableTextViewBinding binding;
    public OnViewListener viewListener;
    private final int defaultMaxLines;

    public ExpandableTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Saved before init can lower it to 1, so the plain mode can restore the value from the
        // layout XML.
        defaultMaxLines = binding.firstTextView.getMaxLines();
        binding.imageView.setOnClickListener(v -> notifyViewListener());
    }

    private void notifyViewListener() {
        if (viewListener != null) {
            viewListener.onClick();
        }
    }

    private void init(ExpandableTextView textView, String bookName) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        Typeface typeface = ResourcesCompat.getFont(Utils.getApp(), R.font.poppins_light);
        textPaint.setTypeface(typeface);
        textPaint.setColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
        textPaint.setTextSize(textView.binding.firstTextView.getTextSize());

        // Before layout the width is 0, which is why setText posts this call instead of running it
        // at once.
        int width = textView.binding.firstTextView.getWidth();
        Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
        StaticLayout sl = new StaticLayout(bookName , textPaint , width , align , 0.0F , 0.0F , true);
        // 获取该layout的行数
        int count = sl.getLineCount();
        Intrinsics.stringPlus("init: ", count);
        // Text of exactly two lines takes the plain branch. For example, a name wrapping to three
        // lines puts line one in the first view and line two in the second, and text past line two
        // appears in neither.
        if (count > 2) {
            textView.binding.frameLayout.setVisibility(VISIBLE);
            // 按行截取文案
            String t1 = bookName.substring(sl.getLineStart(0), sl.getLineEnd(0));
            String t2 = bookName.substring(sl.getLineStart(1), sl.getLineEnd(1));

            Intrinsics.stringPlus("init: ", t1);
            Intrinsics.stringPlus("init: ", t2);
            binding.firstTextView.setText(t1);
            binding.firstTextView.setMaxLines(1);
            binding.secondTextView.setText(t2);
        } else {
            textView.binding.frameLayout.setVisibility(GONE);
            // Undoes the limit of 1 left by an earlier long name.
            binding.firstTextView.setMaxLines(defaultMaxLines);
            binding.firstTextView.setText(bookName);
        }
    }

    public final void setOnViewListener(OnViewListener onViewListener) {
        this.viewListener = onViewListener;
    }

    public final void setText(String bookName) {
        Intrinsics.stringPlus("setText: ", bookName);
        binding.firstTextView.post(() -> {
            init(this, bookName);
        });
    }

    public interface OnViewListener {
        void onClick();
    }

}
