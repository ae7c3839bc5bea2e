/*
 * A FrameLayout whose every constructor inflates the empty-screenshots layout and attaches it as
 * its own child.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.ScreenshotsEmptyBinding;

public class ScreenshotsEmptyView extends FrameLayout {
    public ScreenshotsEmptyView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ScreenshotsEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ScreenshotsEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        // Attaching to this makes the inflated root a child, and the returned binding is not kept
        // because nothing here reads its views.
        ScreenshotsEmptyBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
