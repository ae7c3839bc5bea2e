/*
 * Shows one cover template image in a full-size ImageView. setDefaultBigCover shows a template
 * only while nothing has been picked, and setSelectBigCover records the pick and shows it, so
 * later defaults are ignored. Both paths load the image URL through Glide into the same view.
 */
package com.landerel.cover.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landerel.cover.template.bean.CoverImageBean;
import com.teltavik.manga.R;

/**
 * The large preview of the cover template being chosen. The first template of a list is shown
 * until the user picks one; after that the pick stays until another is picked.
 */
public class CoverBigView extends FrameLayout {

    /**
     * Created in initView by every constructor and filling the whole frame.
     */
    public ImageView coverView;
    /**
     * The last picked template; null until setSelectBigCover is first called, which unlocks
     * setDefaultBigCover again never.
     */
    public CoverImageBean selected;

    public CoverBigView(Context context) {
        super(context);
        initView(context);
    }

    public CoverBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoverBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        coverView = new ImageView(context);
        // CENTER_CROP fills the frame and crops the overflow, keeping the aspect ratio.
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setAdjustViewBounds(true);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefaultBigCover(CoverImageBean cover) {
        // Example: after picking template B, a new list's default A is not shown and B stays.
        if (selected == null) {
            show(cover);
        }
    }

    public void setSelectBigCover(CoverImageBean cover) {
        selected = cover;
        show(cover);
    }

    private void show(CoverImageBean cover) {
        // Glide is tied to coverView, so the request follows that view's lifecycle; the
        // placeholder shows while loading, and cover must not be null.
        Glide.with(coverView).load(cover.imageUrl).placeholder(R.drawable.ic_default_cover_bg).into(coverView);
    }
}
