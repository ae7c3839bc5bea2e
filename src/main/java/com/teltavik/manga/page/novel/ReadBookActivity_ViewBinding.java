/*
 * Binds the reader screen's views into a ReadBookActivity and releases them again. The constructor
 * looks up each view in source by id and writes it into the matching target field. unbind clears
 * the same fields, so the activity stops holding the view tree. No listeners are set here, so
 * unbinding only drops references. unbind works once per binding: the target reference is cleared
 * first, and a second call throws.
 */
package com.teltavik.manga.page.novel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.DrawerLayoutCatalogView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.novel.view.BookPageView;
import com.teltavik.manga.page.novel.widget.BookGuideView;
import com.teltavik.manga.page.novel.widget.BookPageMenu;
import com.teltavik.manga.page.novel.widget.DirectionalRecallView;
import com.teltavik.manga.page.novel.widget.ReadTaskProgressView;

public class ReadBookActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it into a local, clears it, then works
     * on the local copy.
     */
    public ReadBookActivity target;

    public ReadBookActivity_ViewBinding(ReadBookActivity target, View source) {
        this.target = target;

        // Each lookup throws at binding time if the view is missing or has another type, naming
        // the field in the message. Field names need not match ids, as with mGuideView bound to
        // mBookGuideView.
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.mPageHeader = Utils.findRequiredViewAsType(source, R.id.mPageHeader, "field 'mPageHeader'", LinearLayout.class);
        target.tvPageHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_pageHeaderTitle, "field 'tvPageHeaderTitle'", TextView.class);
        target.tvProgressFooter = Utils.findRequiredViewAsType(source, R.id.tv_progressFooter, "field 'tvProgressFooter'", TextView.class);
        target.mPageFooter = Utils.findRequiredViewAsType(source, R.id.mPageFooter, "field 'mPageFooter'", LinearLayout.class);
        target.mPageMenu = Utils.findRequiredViewAsType(source, R.id.mPageMenu, "field 'mPageMenu'", BookPageMenu.class);
        target.mPageView = Utils.findRequiredViewAsType(source, R.id.mPageView, "field 'mPageView'", BookPageView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mCatalogView = Utils.findRequiredViewAsType(source, R.id.mCatalogView, "field 'mCatalogView'", DrawerLayoutCatalogView.class);
        target.directionalRecallView = Utils.findRequiredViewAsType(source, R.id.directionalRecallView, "field 'directionalRecallView'", DirectionalRecallView.class);
        target.readTaskProgressView = Utils.findRequiredViewAsType(source, R.id.readTaskProgressView, "field 'readTaskProgressView'", ReadTaskProgressView.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.emptyErrorView, "field 'emptyErrorView'", EmptyErrorView.class);
        target.mBookGuideView = Utils.findRequiredViewAsType(source, R.id.mGuideView, "field 'mBookGuideView'", BookGuideView.class);
    }

    @Override
    public void unbind() {
        ReadBookActivity target = this.target;
        // Guards a second unbind, because the first call has already cleared the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is cleared here; a view added to the constructor
        // needs a matching line below.
        target.ivBackground = null;
        target.mPageHeader = null;
        target.tvPageHeaderTitle = null;
        target.tvProgressFooter = null;
        target.mPageFooter = null;
        target.mPageMenu = null;
        target.mPageView = null;
        target.mDrawerLayout = null;
        target.mCatalogView = null;
        target.directionalRecallView = null;
        target.readTaskProgressView = null;
        target.emptyErrorView = null;
        target.mBookGuideView = null;
    }
}
