/* Stand-in for hjq TitleBar (JitPack-only, not served here): a FrameLayout with a back arrow (or
   left text) at the start, a centred title, a right text at the end and a thin bottom line;
   clicks go to an OnTitleBarListener. The texts come from the layout: android:title, or the
   TitleBar attributes title / leftTitle / rightTitle / leftIcon / rightIcon / titleColor /
   lineVisible where the app declares them. Without its own leftIcon the back arrow takes the
   title colour. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private ArrowDrawable mBackArrow;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        int textColor = 0xFF222222;
        setMinimumHeight((int) (48 * density));

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setCompoundDrawablePadding((int) (4 * density));
        mLeftView.setTextColor(textColor);

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setTextColor(textColor);

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightView.setTextColor(textColor);

        mLineView = new View(context);
        mLineView.setBackgroundColor(0xFFECECEC);

        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)), Gravity.BOTTOM));

        CharSequence title = readText(attrs, "title");
        if (title == null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
            title = a.getText(0);
            a.recycle();
        }
        mTitleView.setText(title);
        mLeftView.setText(readText(attrs, "leftTitle"));
        mRightView.setText(readText(attrs, "rightTitle"));
        Drawable leftIcon = readDrawable(attrs, "leftIcon");
        if (leftIcon == null) {
            mBackArrow = new ArrowDrawable((int) (24 * density), 2 * density);
            mBackArrow.setColor(textColor);
            leftIcon = mBackArrow;
        }
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);
        Drawable rightIcon = readDrawable(attrs, "rightIcon");
        if (rightIcon != null) {
            mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightIcon, null);
        }
        int titleColorAttr = attrId("titleColor");
        if (titleColorAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{titleColorAttr});
            if (a.hasValue(0)) {
                setTitleColor(a.getColor(0, textColor));
            }
            a.recycle();
        }
        int lineAttr = attrId("lineVisible");
        if (lineAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{lineAttr});
            mLineView.setVisibility(a.getBoolean(0, true) ? VISIBLE : GONE);
            a.recycle();
        }

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    private int attrId(String name) {
        return getResources().getIdentifier(name, "attr", getContext().getPackageName());
    }

    private CharSequence readText(AttributeSet attrs, String name) {
        int id = attrId(name);
        if (id == 0 || attrs == null) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    private Drawable readDrawable(AttributeSet attrs, String name) {
        int id = attrId(name);
        if (id == 0 || attrs == null) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        return drawable;
    }

    /**
     * From code, only the listener and the title colour can be changed here; the library's
     * TitleBar also has setters such as setTitle, setLeftTitle and setRightTitle.
     */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        if (mBackArrow != null) {
            mBackArrow.setColor(color);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        }
    }

    /** A "<" chevron drawn with a stroke. */
    private static final class ArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mSize;

        ArrowDrawable(int size, float strokeWidth) {
            mSize = size;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        void setColor(int color) {
            mPaint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float left = getBounds().left;
            float top = getBounds().top;
            float w = getBounds().width();
            float h = getBounds().height();
            mPath.reset();
            mPath.moveTo(left + w * 0.62f, top + h * 0.2f);
            mPath.lineTo(left + w * 0.32f, top + h * 0.5f);
            mPath.lineTo(left + w * 0.62f, top + h * 0.8f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
