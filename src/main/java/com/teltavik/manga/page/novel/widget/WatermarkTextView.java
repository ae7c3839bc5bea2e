/*
 * Shows a watermark byline as white text with a shadow, rewriting each string into an upper-cased
 * "BY : " label, or hiding the view when the string is empty. Only the three-argument constructor
 * reads text from the WatermarkTextView styled attributes.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

public class WatermarkTextView extends AppCompatTextView {

    public WatermarkTextView(Context context) {
        super(context);
        setTextColor(ContextCompat.getColor(context,R.color.white));
        // The shadow has radius 1 and is offset 5 pixels right and 5 pixels down.
        setShadowLayer(1, 5, 5, ContextCompat.getColor(context,R.color.color_shadow));
    }

    public WatermarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, R.color.white));
        setShadowLayer(1, 5, 5, ContextCompat.getColor(context, R.color.color_shadow));
    }

    public WatermarkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextColor(ContextCompat.getColor(context, R.color.white));
        setShadowLayer(1, 5, 5, ContextCompat.getColor(context, R.color.color_shadow));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WatermarkTextView);
        String text = a.getString(0);

        // An empty or missing attribute leaves the text unset instead of hiding the view. The
        // array is recycled after the read in either case.
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        a.recycle();
    }

    /**
     * Only calls whose argument has the static type String reach this overload, while CharSequence
     * calls go to TextView's own setText. Null or empty input hides the view and keeps the old
     * text. Otherwise the size becomes 8 sp and, for example, "ann" becomes "BY : ANN" in the
     * default locale.
     */
    public void setText(String text) {
        if(TextUtils.isEmpty(text)){
            setVisibility(GONE);
            return;
        }
        setTextSize(8);
        super.setText(String.format("BY : %s",text.toUpperCase()));
    }
}
