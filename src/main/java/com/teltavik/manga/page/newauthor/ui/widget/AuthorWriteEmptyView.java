/*
 * Builds a fixed empty state in code: a centred vertical column holding the no-list image and the
 * no-list text. The message cannot be changed afterwards.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

/**
 * Empty state of the author's works list: the no-list image over a short message.
 */
public class AuthorWriteEmptyView extends LinearLayout {

    public AuthorWriteEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public AuthorWriteEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 40dp in pixels, cut to an int, used as the top and bottom padding. Half of it separates
        // the text from the image: at density 2.0 that is 80px and 40px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_no_list);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The text view is not kept in a field, so the message stays the no-list string.
        TextView messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setTextColor(ContextCompat.getColor(context, R.color.book_read_color));
        messageView.setText(R.string.no_list);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = padding / 2;
        addView(messageView, params);
    }
}
