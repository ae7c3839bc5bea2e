/* Stand-in for the fondesa recycler-view-divider's DividerBuilder (not served here): the size,
   colour, insets and first/last visibility of the dividers between the items of a
   LinearLayoutManager list. Without a colour the divider is drawn with the theme's
   android:listDivider drawable (a light grey line when the theme has none). */
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The library's builder has more settings than these, such as a drawable or side dividers.
 */
public class DividerBuilder {

    private final Context mContext;
    private int mSize = -1;
    private Integer mColor;
    private int mInsetStart;
    private int mInsetEnd;
    private boolean mShowFirst;
    private boolean mShowLast;

    DividerBuilder(Context context) {
        mContext = context;
    }

    public DividerBuilder size(int size) {
        mSize = size;
        return this;
    }

    public DividerBuilder color(int color) {
        mColor = color;
        return this;
    }

    public DividerBuilder insets(int start, int end) {
        mInsetStart = start;
        mInsetEnd = end;
        return this;
    }

    public DividerBuilder showFirstDivider() {
        mShowFirst = true;
        return this;
    }

    public DividerBuilder showLastDivider() {
        mShowLast = true;
        return this;
    }

    public BaseDividerItemDecoration build() {
        TypedArray a = mContext.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable drawable = mColor != null ? new ColorDrawable(mColor) : a.getDrawable(0);
        a.recycle();
        if (drawable == null) {
            drawable = new ColorDrawable(0xFFE0E0E0);
        }
        int size = mSize;
        if (size < 0) {
            size = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight()
                    : Math.max(1, (int) mContext.getResources().getDisplayMetrics().density);
        }
        return new DividerDecoration(drawable, size, mInsetStart, mInsetEnd, mShowFirst, mShowLast);
    }
}
