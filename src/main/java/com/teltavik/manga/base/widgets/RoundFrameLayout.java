/*
 * Rounds the corners of whatever this FrameLayout holds by giving it an outline and clipping
 * drawing to it. All three constructors end in initView, so inflated and code-built instances
 * behave alike.
 */
package com.teltavik.manga.base.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are clipped to a rectangle with 4dp rounded corners, as for book
 * covers.
 */
public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        super(context);
        initView();
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The radius is fixed in pixels once, at construction: at density 3.0 the 4dp become 12px.
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline uses the view's current size each time the platform asks for it, so
                // it still fits after a resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow; with it, drawing is clipped to the
        // rounded rectangle.
        setClipToOutline(true);
    }
}
