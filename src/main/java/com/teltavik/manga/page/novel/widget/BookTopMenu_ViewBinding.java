/*
 * Assigns the five BookTopMenu view fields from the inflated layout and clears them again on
 * unbind. It sets no click listeners, because BookTopMenu wires its own clicks in initView.
 */
package com.teltavik.manga.page.novel.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

public class BookTopMenu_ViewBinding implements Unbinder {
    public BookTopMenu target;

    public BookTopMenu_ViewBinding(BookTopMenu target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.mDownloadContainer = Utils.findRequiredViewAsType(source, R.id.fl_download_container, "field 'mDownloadContainer'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        BookTopMenu target = this.target;
        // Calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ivBack = null;
        target.ivMore = null;
        target.tvTitle = null;
        target.tvDiscount = null;
        target.mDownloadContainer = null;

    }
}
