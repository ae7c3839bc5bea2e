/*
 * Tab view built from a layout that supplies iv_tab and tv_tab; its setters change the image, the
 * text and the font weight.
 */
package com.teltavik.manga.page.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.teltavik.manga.R;

public class TabButton extends LinearLayout {

    public ImageView tabImageView;
    public TextView tabTextView;

    public TabButton(Context context) {
        super(context);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The child views are found only here, so calling a setter before inflation finishes throws a
     * NullPointerException.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tabImageView = findViewById(R.id.iv_tab);
        tabTextView = findViewById(R.id.tv_tab);

    }

    public void setTabImage(int tabImage) {
        // The resource becomes the image view's background rather than its image source.
        tabImageView.setBackgroundResource(tabImage);
    }

    public void setTabSelect(boolean select) {
        // true picks poppins_bold and false picks the regular poppins font.
        Typeface tf = ResourcesCompat.getFont(getContext(), select ? R.font.poppins_bold : R.font.poppins);
        tabTextView.setTypeface(tf);
    }

    public void setTabText(String tabText) {
        tabTextView.setText(tabText);
    }
}
