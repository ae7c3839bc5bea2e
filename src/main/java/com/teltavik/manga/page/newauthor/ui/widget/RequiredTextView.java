/*
 * Inflates a label layout into itself and styles its nameTv text from the RequiredTextView XML
 * attributes, falling back to defaults when an attribute is absent.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

import com.blankj.utilcode.util.ConvertUtils;

public class RequiredTextView extends LinearLayout {
    public TextView nameText;

    public RequiredTextView(Context context) {
        this(context, null);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    /**
     * Must finish before applyAttributes, which writes to the nameText found here.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_required_text, this, true);
        nameText = findViewById(R.id.nameTv);

        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);

        // Indices 0, 1 and 2 are positions in the styleable array for name, color and size.
        // getDimension returns pixels, so the 12sp default is converted to pixels and the size is
        // applied as px.
        float textSize = array.getDimension(2, ConvertUtils.sp2px(12.0F));
        int textColor = array.getColor(1, ContextCompat.getColor(context, R.color.white_50));
        String name = array.getString(0);

        nameText.setText(name);
        nameText.setTextColor(textColor);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Returns the TypedArray for reuse, so no reads may follow.
        array.recycle();
    }
}
