/*
 * Publishes the Application object through INSTANCE and getAppContext, then in onCreate installs
 * the default pull-to-refresh header and footer creators and starts the attribution and ad SDKs.
 */
package com.teltavik.manga.application;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.lib_basic.BaseApplication;
import com.teltavik.manga.base.widgets.CustomPullRefreshHeader;
import com.teltavik.manga.page.topon.TopOnAdManager;

import app.setup.AdjustTracker;

/**
 * The app's Application: the set-up that the parts need and that nothing else starts.
 */
public class MyApplication extends BaseApplication {

    public static MyApplication INSTANCE;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        // INSTANCE is set before super.onCreate, so code that runs during the base class's setup
        // already gets this app from getAppContext instead of null.
        INSTANCE = this;
        super.onCreate();
        // every pull-to-refresh list (and its autoRefresh first load) runs through the app's header;
        // the library's plain footer runs their load-more
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CustomPullRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // attribution (deferred deep links, sessions) and ads, each started once per process
        AdjustTracker.getInstance().initAdjust(this);
        TopOnAdManager.getInstance().initSdk(this);
    }
}
