/*
 * Extends SVGAImageView with loadSvga, which shows a placeholder image, stores the URL as the
 * view's tag, starts the animation and calls the listener at once, all within the same call on the
 * calling thread.
 */
package com.teltavik.manga.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * An SVGA view that plays an animation given by its address. The SVGA player here plays no
 * file, so loadSvga shows the placeholder, starts the (empty) animation and reports the view as
 * loaded, which lets the caller show it.
 */
public class URLSVGAImageView extends SVGAImageView {

    public interface OnLoadListener {
        void onLoaded();
    }

    public URLSVGAImageView(Context context) {
        super(context);
    }

    public URLSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadSvga(int placeholderRes, String url, OnLoadListener listener) {
        setImageResource(placeholderRes);
        // The URL is kept only as the tag; nothing here reads it back.
        setTag(url);
        startAnimation();
        if (listener != null) {
            listener.onLoaded();
        }
    }
}
