/*
 * Pads a FrameLayout at the top by the system status bar height, so children placed inside it
 * start below the status bar. Every constructor calls init after its superclass constructor, so
 * the padding is applied whether the view is inflated from XML or created in code.
 */
package com.teltavik.manga.base.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;

/**
 * @Desc 取当前手机的状态栏高度
 **/

public class TitleLayout extends FrameLayout {
    private static final String TAG = "TitleLayout";

    private Context context;

    public TitleLayout(Context context) {
        super(context);
        init(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Only top padding is set here; left, right and bottom padding from XML attributes are
        // replaced with 0.
        setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * @return 获取手机状态栏的高度
     */
    private int getStatusBarHeight() {
        Resources res = Utils.getApp().getResources();
        // Looks up the platform dimension by name; getIdentifier returns 0 when no such resource
        // exists, and getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        return res.getDimensionPixelSize(resourceId);
    }


}
