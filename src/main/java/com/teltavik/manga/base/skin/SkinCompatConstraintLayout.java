/*
 * Passes both constructors straight to ConstraintLayout and adds nothing else.
 */
package com.teltavik.manga.base.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ConstraintLayout that the skin inflater makes for the old support-library tag. No skin is
 * ever loaded here, so it keeps the background its layout gives it.
 */
public class SkinCompatConstraintLayout extends ConstraintLayout {

    public SkinCompatConstraintLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so attributes from XML reach
     * ConstraintLayout.
     */
    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
