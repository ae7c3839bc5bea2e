/*
 * Stacks three centred TextViews in a vertical LinearLayout, with text sizes of 20, 14 and 12 sp.
 * setCopyright fills them and hides any line without a value, so the visible lines stay centred
 * together. dispatchPageTouch hit-tests the visible lines against the raw touch point, which lets
 * the page's holder claim those touches.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The copyright page at the start of a book: the book's name, its author and the copyright
 * holder, centred on the page. Touches on the page turn it, except on the text itself, which
 * dispatchPageTouch keeps for the text.
 */
public class BookCopyrightView extends LinearLayout {

    /**
     * Opaque mid grey, the same for all three lines.
     */
    public static final int TEXT_COLOR = 0xFF888888;

    public TextView bookNameView;
    public TextView authorView;
    public TextView copyrightView;

    public BookCopyrightView(Context context) {
        super(context);
        initView(context);
    }

    public BookCopyrightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The order of the line calls sets the top-to-bottom order on the page.
        bookNameView = line(context, 20);
        authorView = line(context, 14);
        copyrightView = line(context, 12);
    }

    private TextView line(Context context, float sizeSp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(TEXT_COLOR);
        // An 8 dp gap above each line and 24 dp at each side. At density 2 that is 16 px and 48
        // px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        params.leftMargin = margin * 3;
        params.rightMargin = margin * 3;
        addView(view, params);
        return view;
    }

    /**
     * A missing value hides its line.
     */
    public void setCopyright(String bookName, String authorName, String copyrightName) {
        setLine(bookNameView, bookName, "");
        setLine(authorView, authorName, "Author: ");
        setLine(copyrightView, copyrightName, "Copyright: ");
    }

    /**
     * Null and empty values both hide the line, and the prefix appears only on lines that are
     * shown.
     */
    private static void setLine(TextView view, String value, String prefix) {
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(GONE);
        } else {
            view.setText(prefix + value);
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Says whether the touch falls on the copyright text, in which case the page is not turned.
     */
    public boolean dispatchPageTouch(MotionEvent event) {
        // One Rect is reused for all lines.
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            // Hidden lines are skipped, and getGlobalVisibleRect returns false for a line with no
            // visible part. The raw point is truncated to whole pixels before the test.
            if (getChildAt(i).getVisibility() == VISIBLE && getChildAt(i).getGlobalVisibleRect(rect)
                    && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }
}
